/*
 * A map that keeps insertion order in a LinkedHashMap. Lookups and iteration go through
 * AbstractMap over a read-only entry set, while remove and clear act on the backing map directly.
 */
package app.internal;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map over a backing map whose entry set is read-only: removal goes by key. */
public final class ValueMap extends AbstractMap {
    /**
     * The backing store. Entries must be added here directly, because AbstractMap.put is not
     * overridden and throws UnsupportedOperationException.
     */
    public final Map entries = new LinkedHashMap();
    public final RemovableCollection keys = new RemovableCollection(entries.keySet());

    /** Its iterator refuses remove(). */
    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }

    @Override
    public Object remove(Object key) {
        // Overridden because AbstractMap.remove would call remove() on the entry-set iterator,
        // which the read-only view refuses.
        return entries.remove(key);
    }

    @Override
    public void clear() {
        // AbstractMap.clear would call clear on the unmodifiable entry set and throw, so the
        // backing map is cleared instead.
        entries.clear();
    }

    @Override
    public Collection values() {
        return new MapCollectionView(this);
    }
}
