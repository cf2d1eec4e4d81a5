/*
 * A single shared logger that forwards to android.util.Log.
 */
package app.work;

import android.util.Log;

/** Writes to android.util.Log. */
public class Logger {
    static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    // Logs the first error with the message.
    public void error(String tag, String msg, Throwable[] errors) {
        // errors must contain at least one element, or this throws ArrayIndexOutOfBoundsException.
        // Elements after the first are never logged.
        Log.e(tag, msg, errors[0]);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
