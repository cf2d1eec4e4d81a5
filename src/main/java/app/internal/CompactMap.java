/*
 * Stores entries in two parallel eight-slot arrays, with size counting the used prefix; when a
 * ninth distinct key arrives, every entry moves into a LinkedHashMap delegate, which serves all
 * later calls. Lookups and removals come from AbstractMap walking entrySet, whose iterator is
 * either the delegate's iterator or an IndexIterator over the arrays.
 */
package app.internal;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Up to 8 entries in two arrays, then a LinkedHashMap takes over. get, remove and clear go through
 * the entry set (a removal moves the last entry into the freed slot).
 */
public class CompactMap extends AbstractMap {
    Object[] keys = new Object[8];
    Object[] vals = new Object[8];
    int size;
    LinkedHashMap delegate;

    public Object[] keyArray() {
        return keys;
    }

    public Object[] valueArray() {
        return vals;
    }

    public Map delegateOrNull() {
        return delegate;
    }

    /**
     * Scans the used slots in order with ValueEquality.equal and returns -1 when the key is
     * absent.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (ValueEquality.equal(key, keys[i])) return i;
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        if (delegate == null) {
            int i = indexOf(key);
            // A new key takes the next free slot; with all 8 slots full, i stays -1. For example,
            // with eight keys held, putting a ninth copies the eight into the delegate and then
            // adds it, giving a size of 9.
            if (i < 0 && size < 8) i = size++;
            if (i >= 0) {
                Object old = vals[i];
                keys[i] = key;
                vals[i] = value;
                return old;
            }
            delegate = new LinkedHashMap();
            for (i = 0; i < size; i++) delegate.put(keys[i], vals[i]);
        }
        return delegate.put(key, value);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return delegate != null
                        ? delegate.entrySet().iterator()
                        : new IndexIterator(CompactMap.this, 1);
            }

            @Override
            public int size() {
                return delegate != null ? delegate.size() : size;
            }
        };
    }

    @Override
    public Collection values() {
        return new MapCollectionView(this);
    }
}
