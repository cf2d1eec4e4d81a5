/*
 * One shared executor that runs submitted tasks one after another, in the order they were
 * submitted, on a single worker thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks in turn on one daemon thread. */
public class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        // Here getClass() refers to the executor, so the thread takes this class's simple name.
        Thread t = new Thread(task, getClass().getSimpleName());
        // A daemon thread does not keep the JVM alive, so tasks still queued when the JVM exits
        // may never run.
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
