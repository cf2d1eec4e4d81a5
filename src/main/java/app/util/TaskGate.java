/*
 * A semaphore that starts with no permits. Each call to release adds one permit for an acquirer.
 */
package app.util;

import java.util.concurrent.Semaphore;

public class TaskGate {
    public final Semaphore permits = new Semaphore(0);

    public void release() {
        permits.release();
    }
}
