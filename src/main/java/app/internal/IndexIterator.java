/*
 * Walks a CompactMap's array slots from index 0 up to its size.
 */
package app.internal;

import java.util.Iterator;

/** Walks a CompactMap's arrays: kind 1 gives MapEntryViews, kind 2 values. */
public final class IndexIterator implements Iterator {
    public final CompactMap map;
    public final int kind;
    int next;

    public IndexIterator(CompactMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return next < map.size;
    }

    @Override
    public Object next() {
        // Call only after hasNext returns true, because nothing here checks bounds.
        return kind == 2 ? map.vals[next++] : new MapEntryView(map, next++);
    }

    /** The last entry moves into the freed slot and is visited next. */
    @Override
    public void remove() {
        // Must follow next, because stepping next back makes the freed slot be visited again. With
        // a, b and c held, removing b copies c into slot 1, clears slot 2, and c is returned next.
        int i = --next, n = --map.size;
        map.keys[i] = map.keys[n];
        map.vals[i] = map.vals[n];
        map.keys[n] = map.vals[n] = null;
    }
}
