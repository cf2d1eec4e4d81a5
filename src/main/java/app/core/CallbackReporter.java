/*
 * Forwards either a response or an error's message to a RemoteCallback.
 */
package app.core;

/** Reports a result to a remote callback. */
public class CallbackReporter {
    public static void reportSuccess(RemoteCallback callback, byte[] response) {
        callback.onSuccess(response);
    }

    public static void reportFailure(RemoteCallback callback, Throwable error) {
        // getMessage may return null, and that null is passed on as it is.
        callback.onFailure(error.getMessage());
    }
}
