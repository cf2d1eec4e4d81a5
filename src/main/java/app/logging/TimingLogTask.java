/*
 * A callback task that hands a detector's timing stats to its event logger as an unknown-type
 * event, tagged with the logger's name.
 */
package app.logging;

import app.dispatch.CallbackTask;
import app.internal.EventLogger;
import app.internal.EventType;
import app.pose.TimingStats;

/** Logs a detector's timing stats through its logger. */
public class TimingLogTask extends CallbackTask {
    public TimingLogTask(EventLogger logger, TimingStats timing) {
        super(logger, timing, EventType.UNKNOWN_EVENT, logger.getName());
    }
}
