/*
 * Builds immutable descriptors that pair an annotation type with a value and a nesting level.
 * describe starts a descriptor at level 1, withLevel makes a copy at a new level, and tag appends
 * its argument unchanged to a shared thread-safe list, so the list keeps tag order.
 */
package support;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Builds field descriptors and keeps every tagged one, in the order they were tagged. */
public final class Registry {
    public static final List<Descriptor> tagged = new CopyOnWriteArrayList<>();

    /** An annotation type, its value (a FieldTag or a nested Descriptor) and its nesting level. */
    public static final class Descriptor {
        public final Class type;
        public final Object value;
        public final int level;

        Descriptor(Class type, Object value, int level) {
            this.type = type;
            this.value = value;
            this.level = level;
        }
    }

    /**
     * Joins the parts with no separator, and any null part becomes the text "null".
     */
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static Descriptor describe(Class type, Object value) {
        return new Descriptor(type, value, 1);
    }

    /**
     * Returns a new descriptor and leaves the argument as it was. For example,
     * withLevel(describe(T, v), 3) has level 3 while the original keeps level 1. A non-Descriptor
     * argument throws ClassCastException.
     */
    public static Descriptor withLevel(Object descriptor, int level) {
        Descriptor d = (Descriptor) descriptor;
        return new Descriptor(d.type, d.value, level);
    }

    /**
     * Records and returns the same instance, so a descriptor that is tagged twice appears twice in
     * the list.
     */
    public static Descriptor tag(Object descriptor) {
        tagged.add((Descriptor) descriptor);
        return (Descriptor) descriptor;
    }
}
