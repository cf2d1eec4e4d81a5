/*
 * Receives one untyped result object, which implementers cast themselves.
 */
package app.api;

public interface ResultCallback {
    void onResult(Object result);
}
