/*
 * Hands queued tasks to executor one per scheduleNext call, wrapping each in a TaskRunner of kind
 * 12 that also receives this runner.
 */
package app.concurrent;

import app.dispatch.TaskRunner;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Runs queued tasks on executor one at a time. */
public class SerialRunner {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Executor executor;

    public void scheduleNext() {
        // poll takes the task off the queue first, so an empty queue schedules nothing; executor
        // must be set before a queued task is scheduled.
        Runnable next = queue.poll();
        if (next != null) {
            executor.execute(new TaskRunner(12, next, this));
        }
    }
}
