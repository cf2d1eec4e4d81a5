/*
 * An EventLogger whose tag is simply the name it was created with.
 */
package app.internal;

/** An EventLogger looked up by name through AnalyticsLoggers. */
public class AnalyticsLogger extends EventLogger {
    public AnalyticsLogger(String name) {
        super(name);
    }

    public String tag() {
        return name;
    }
}
