/*
 * Wraps an analytics builder as a log event, using the same content holder as app.proto.LogEvent.
 */
package events;

import analytics.LogEventBuilder;

/** The analytics form of app.proto.LogEvent. */
public class LogEvent extends app.proto.LogEvent {
    public LogEvent(Object content) {
        super(content);
    }

    public static LogEvent of(LogEventBuilder builder) {
        return new LogEvent(builder);
    }
}
