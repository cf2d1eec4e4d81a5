/*
 * The producer side of a task, which owns a fresh TaskState. Each setter passes the trySet outcome
 * to Checks.checkState, so a second completion is reported instead of being silently ignored.
 */
package app.tasks;

import app.common.Checks;

/** Completes task; fails the state check if it is already complete. */
public class TaskCompletion {
    public TaskState task = new TaskState();

    public void setResult(Object value) {
        Checks.checkState(task.trySetResult(value));
    }

    public void setException(Exception e) {
        Checks.checkState(task.trySetException(e));
    }
}
