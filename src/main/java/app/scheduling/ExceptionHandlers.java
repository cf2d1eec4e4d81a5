/*
 * Reports an error to the current thread's handler without throwing it, and ignores the context.
 * When no handler is set, Thread falls back to its thread group.
 */
package app.scheduling;

public final class ExceptionHandlers {
    // An uncaught error goes to the current thread's handler.
    public static void handle(Object context, Throwable error) {
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, error);
    }
}
