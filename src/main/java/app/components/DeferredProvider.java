/*
 * A provider slot whose delegate answers null through the shared EMPTY_PROVIDER until a real
 * provider is set.
 */
package app.components;

import app.inject.ValueProvider;

/** Its delegate is set once, for the handler waiting on it. */
public class DeferredProvider {
    public ValueProvider delegate = ProviderDefaults.EMPTY_PROVIDER;
    public DeferredHandler handler;
}
