/*
 * Subclasses must supply getKey, getValue and setValue themselves.
 */
package app.internal;

import java.util.Map;

/** Base of map entry views. The int is not kept. */
public abstract class EntryBase implements Map.Entry {
    public EntryBase(int kind) {}
}
