/*
 * A weak reference that is enqueued on queue once its referent is collected, while still holding
 * owners and resource strongly.
 */
package app.concurrent;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

public class TrackedReference extends WeakReference {
    public Set owners;
    public Object resource;

    public TrackedReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
