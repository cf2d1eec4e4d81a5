/*
 * Gets either the response bytes or an error message string.
 */
package app.core;

/** The remote caller's callback. */
public interface RemoteCallback {
    void onSuccess(byte[] response);

    void onFailure(String error);
}
