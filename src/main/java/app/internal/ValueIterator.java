/*
 * Adapts an iterator of map entries into one that yields each entry's value. hasNext and next
 * simply forward to the wrapped iterator, so the two always advance together.
 */
package app.internal;

import java.util.Iterator;
import java.util.Map;

/** The values of an iterator over map entries; remove() is refused (Iterator's default). */
public final class ValueIterator implements Iterator {
    public final Iterator entries;

    public ValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // Throws ClassCastException if the wrapped iterator yields anything that is not a
        // Map.Entry.
        return ((Map.Entry) entries.next()).getValue();
    }
}
