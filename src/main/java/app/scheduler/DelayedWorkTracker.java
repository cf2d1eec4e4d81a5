/*
 * Holds the scheduler that due work is handed to as an array of records, and the tag that its log
 * lines use.
 */
package app.scheduler;

import app.model.WorkRecord;

/** Hands delayed work to its scheduler when due (TaskRunner kind 20). */
public class DelayedWorkTracker {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkRecord[] works);
    }
}
