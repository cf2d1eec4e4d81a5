/*
 * Constant holder; TAG is a compile-time constant, so it is inlined wherever it is used.
 */
package app.core;

/** Log tag of remote execution. */
public class RemoteExecutor {
    public static final String TAG = "RemoteExecutor";
}
