/*
 * A synchronized registry that creates one logger per name on first request; asking for "pose"
 * again returns that same instance.
 */
package app.internal;

import java.util.HashMap;
import java.util.Map;

/** One AnalyticsLogger a name. */
public final class AnalyticsLoggers {
    private static final Map<String, AnalyticsLogger> LOGGERS = new HashMap<>();

    public static synchronized AnalyticsLogger get(String name) {
        return LOGGERS.computeIfAbsent(name, AnalyticsLogger::new);
    }
}
