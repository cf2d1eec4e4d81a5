/*
 * Guards for arguments and state that throw NullPointerException or IllegalStateException with no
 * message.
 */
package app.common;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
