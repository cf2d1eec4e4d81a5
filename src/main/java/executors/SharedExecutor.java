/*
 * A single shared background executor, created when the class is loaded.
 */
package executors;

import app.concurrent.BackgroundExecutor;

/** The executor that analytics events are logged on. */
public class SharedExecutor extends BackgroundExecutor {
    public static final SharedExecutor INSTANCE = new SharedExecutor();
}
