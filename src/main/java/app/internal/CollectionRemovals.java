package app.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Bulk removal of every element of one collection from a target collection. */
public abstract class CollectionRemovals {

    /**
     * Returns true if any element was removed. A null toRemove throws NullPointerException before
     * the target is touched.
     */
    public static boolean removeAllFrom(RemovableCollection target, Collection toRemove) {
        if (toRemove == null) throw new NullPointerException();
        if (toRemove instanceof CollectionWrapper) {
            // Unwrapping first lets the Set and size test below apply to the wrapped collection
            // rather than the wrapper.
            toRemove = ((CollectionWrapper) toRemove).unwrap();
        }
        boolean modified = false;
        // When the elements to remove form a set larger than the target,
        // scan the target and test membership instead.
        if (toRemove instanceof Set && toRemove.size() > target.size()) {
            for (Iterator i = target.iterator(); i.hasNext(); ) {
                if (toRemove.contains(i.next())) {
                    i.remove();
                    modified = true;
                }
            }
        } else {
            for (Object e : toRemove) {
                // |= keeps an earlier true, so one failed remove does not hide earlier removals.
                modified |= target.remove(e);
            }
        }
        return modified;
    }
}
