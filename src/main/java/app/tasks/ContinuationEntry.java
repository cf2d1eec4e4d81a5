/*
 * Holds a reference to the state of one task.
 */
package app.tasks;

public class ContinuationEntry {
    public TaskState task;
}
