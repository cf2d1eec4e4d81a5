/*
 * Wraps a builder as an event that can be logged. The builder is kept as given, and toString
 * defers to it, printing "null" when there is no builder.
 */
package app.proto;

import app.support.LogEventBuilder;

/** An event ready for logging: holds the builder it was made from. */
public class LogEvent {
    public final Object content;

    public LogEvent(Object content) {
        this.content = content;
    }

    public static LogEvent from(LogEventBuilder builder) {
        return new LogEvent(builder);
    }

    @Override
    public String toString() {
        return String.valueOf(content);
    }
}
