/*
 * A callback task for an analytics logger, which passes the event, the event type and the tag
 * straight to CallbackTask.
 */
package tasks;

import app.dispatch.CallbackTask;
import app.internal.AnalyticsLogger;
import app.internal.EventType;
import events.LogEvent;

/** A CallbackTask for an analytics logger. */
public class LogTask extends CallbackTask {
    public LogTask(AnalyticsLogger logger, LogEvent event, EventType type, String tag) {
        super(logger, event, type, tag);
    }
}
