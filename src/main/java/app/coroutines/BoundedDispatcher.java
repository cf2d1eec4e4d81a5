/*
 * Holds a dispatcher and a concurrent task queue; nextTask removes and returns the head of the
 * queue, or null when it is empty.
 */
package app.coroutines;

import app.scheduling.TaskDispatcher;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BoundedDispatcher {
    public TaskDispatcher dispatcher;
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public Runnable nextTask() {
        return queue.poll();
    }
}
