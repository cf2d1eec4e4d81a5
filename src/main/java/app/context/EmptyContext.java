/*
 * Stateless class with one shared INSTANCE and no fields or methods.
 */
package app.context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
