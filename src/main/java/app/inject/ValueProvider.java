/*
 * Supplies a value on demand; a lambda such as () -> null fits.
 */
package app.inject;

public interface ValueProvider {
    Object get();
}
