/*
 * Sends every task to the configured executor and ignores the context. The executor must be set
 * before the first dispatch.
 */
package app.scheduling;

import java.util.concurrent.Executor;

public class TaskDispatcher {
    public Executor executor;

    // Tasks always move to the executor.
    public boolean isDispatchNeeded() {
        return true;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
