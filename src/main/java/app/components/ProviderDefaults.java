/*
 * Shared default providers; EMPTY_PROVIDER is one instance that always returns null.
 */
package app.components;

import app.inject.ValueProvider;

public final class ProviderDefaults {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;
}
