/*
 * of wraps one element, null included, in a new single-item ProtoList.
 */
package app.internal;

/** Builds ProtoLists. */
public final class Lists {
    public static ProtoList of(Object element) {
        ProtoList list = new ProtoList();
        list.add(element);
        return list;
    }
}
