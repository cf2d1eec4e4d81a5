// Stand-in for androidx ConstraintTrackingWorker: l lock, m constraints unmet, n result future.
package androidx.work.impl.workers;

import app.futures.ResultFuture;

/**
 * Unlike androidx's ConstraintTrackingWorker, which extends ListenableWorker, this is a plain
 * holder of three fields with no work logic.
 */
public class ConstraintTrackingWorker {
    public final Object l = new Object();
    public boolean m;
    public final Settable n = new Settable();

    public static class Settable extends ResultFuture {
        public void i(Object v) {
            complete(v);
        }

        // Completes this as f completes, with its value or error.
        public void k(ResultFuture f) {
            f.whenComplete((v, e) -> {
                if (e == null) complete(v);
                else completeExceptionally(e);
            });
        }
    }
}
