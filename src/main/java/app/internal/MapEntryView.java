package app.internal;

import java.util.Map;

/**
 * Entry of a CompactMap that remembers the index where its key was found and looks the key up
 * again once that index no longer holds it.
 */
public final class MapEntryView extends EntryBase {

    public final Object key;
    public final CompactMap map;
    public int index;

    /**
     * The key is read at once, so the entry keeps it even if the map later moves or drops it.
     * index must be within keyArray.
     */
    public MapEntryView(CompactMap map, int index) {
        super(0);
        this.map = map;
        this.key = map.keyArray()[index]; // capture the key immediately
        this.index = index; // cache the entry index where it was found
    }

    /** Looks the key up again unless the cached index still holds it. */
    public final void refreshIndex() {
        // The cached index is still valid if it is in range and holds the same key.
        if (this.index != -1
                && this.index < map.size()
                && ValueEquality.equal(key, map.keyArray()[this.index])) {
            return;
        }

        // otherwise find the key's current index
        // -1 means the key is gone. getValue and setValue treat that as absent.
        this.index = map.indexOf(this.key);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        Map<Object, Object> delegate = map.delegateOrNull();
        // Once the map has a delegate, the arrays are bypassed and the key is looked up in the
        // delegate.
        if (delegate != null) {
            return delegate.get(key);
        }
        refreshIndex();
        // A removed key reads as null, the same as a missing value.
        if (index == -1) return null;
        return map.valueArray()[index];
    }

    @Override
    public final Object setValue(Object value) {
        Map<Object, Object> delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        // The key was removed after this entry was made. put inserts it again, and no previous
        // value is reported.
        if (index == -1) {
            map.put(key, value);
            return null;
        }
        Object oldValue = map.valueArray()[index];
        map.valueArray()[index] = value;
        return oldValue;
    }
}
