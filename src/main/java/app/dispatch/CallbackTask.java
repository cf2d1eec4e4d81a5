/*
 * A Runnable that, when run, passes its event and type to its logger; the callback and dispatcher
 * are carried along for whoever runs it.
 */
package app.dispatch;

import app.core.RemoteDispatcher;
import app.core.WorkManagerCallback;
import app.internal.EventLogger;
import app.internal.EventType;

/**
 * Logs one event through its logger when run. callback and dispatcher are set by the caller that
 * hands remote work on (TaskRunner kind 6).
 */
public class CallbackTask implements Runnable {
    public WorkManagerCallback callback;
    public RemoteDispatcher dispatcher;
    public final EventLogger logger;
    public final Object event;
    public final EventType type;
    public final String name;

    public CallbackTask(EventLogger logger, Object event, EventType type, String name) {
        this.logger = logger;
        this.event = event;
        this.type = type;
        this.name = name;
    }

    @Override
    public void run() {
        // Only logger, event and type are used here, so the record is filed under the logger's
        // name, not under this task's name.
        logger.log(event, type);
    }
}
