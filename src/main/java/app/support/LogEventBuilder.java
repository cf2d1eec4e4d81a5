/*
 * Holds the untyped model type and close info for one log event.
 */
package app.support;

/** Fields of a pose detector log event. */
public class LogEventBuilder {
    public Object modelType;
    public Object closeInfo;
}
