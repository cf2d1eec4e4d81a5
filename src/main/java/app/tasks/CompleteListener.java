/*
 * A listener that is handed the task state when it is notified of completion.
 */
package app.tasks;

public interface CompleteListener {
    void onComplete(TaskState task);
}
