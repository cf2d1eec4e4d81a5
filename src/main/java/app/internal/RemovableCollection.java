/*
 * A live view in which iteration and size read the backing set directly, so changes to the backing
 * set show at once.
 */
package app.internal;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** A live set view over a backing set whose removeAll goes through CollectionRemovals. */
public class RemovableCollection extends AbstractSet {
    public final Set backing;

    public RemovableCollection(Set backing) {
        this.backing = backing;
    }

    public RemovableCollection elements() {
        return this;
    }

    @Override
    public Iterator iterator() {
        // Removing through this iterator removes from the backing set.
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public boolean removeAll(Collection c) {
        // add is inherited from AbstractSet and throws UnsupportedOperationException, while
        // removeAll is handed this view.
        return CollectionRemovals.removeAllFrom(this, c);
    }
}
