/*
 * Compares two references so that two nulls count as equal and null never equals a non-null value.
 */
package app.internal;

/** Null-safe equality of values. */
public final class ValueEquality {
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }
}
