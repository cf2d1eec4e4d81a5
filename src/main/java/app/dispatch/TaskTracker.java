/*
 * A one-shot signal: finish releases every thread waiting on done, and later calls change nothing.
 */
package app.dispatch;

import java.util.concurrent.CountDownLatch;

public class TaskTracker {
    public final CountDownLatch done = new CountDownLatch(1);

    public void finish() {
        done.countDown();
    }
}
