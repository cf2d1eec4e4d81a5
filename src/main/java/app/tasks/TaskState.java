/*
 * Holds a one-shot outcome guarded by the instance lock. The first of result, exception or cancel
 * wins, and every later attempt returns false and leaves the state unchanged.
 */
package app.tasks;

/** A task that completes once: with a result, an exception, or canceled. */
public class TaskState {
    public boolean complete, canceled;
    public Object result;
    public Exception exception;

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public boolean trySetResult(Object value) {
        return set(value, null, false);
    }

    public boolean trySetException(Exception e) {
        return set(null, e, false);
    }

    public boolean trySetCanceled() {
        return set(null, null, true);
    }

    /**
     * Synchronized so that two racing completions cannot both see complete as false. Each call
     * writes all three outcome fields; for example, trySetException(e) leaves result null and
     * canceled false.
     */
    synchronized boolean set(Object value, Exception e, boolean cancel) {
        if (complete) {
            return false;
        }
        result = value;
        exception = e;
        canceled = cancel;
        // Marks the task complete and returns true in the same step, which is how the winning
        // caller learns that it won.
        return complete = true;
    }
}
