/*
 * Marker interface with no methods; DeferredProvider holds one as its handler.
 */
package app.components;

public interface DeferredHandler {
}
