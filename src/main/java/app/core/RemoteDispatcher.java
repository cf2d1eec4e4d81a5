/*
 * Implementations may throw any Throwable, so callers must catch Throwable rather than only
 * Exception.
 */
package app.core;

/** Runs one request on the remote service. */
public interface RemoteDispatcher {
    void execute(RemoteService service, WorkManagerCallback callback) throws Throwable;
}
