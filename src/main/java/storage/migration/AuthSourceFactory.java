/*
 * A Dagger factory that asks two raw providers for a context and preferences at each get(). Both
 * values are cast in get(), so a value of the wrong type fails there, not when the factory is
 * built.
 */
package storage.migration;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthSource on every get(); both stores read the same preferences, so they agree.
 */
public final class AuthSourceFactory implements Factory<AuthSource> {
    private final Provider contextProvider;
    private final Provider preferencesProvider;

    public AuthSourceFactory(Provider contextProvider, Provider preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only forwards to the constructor.
     */
    public static AuthSourceFactory create(Provider contextProvider, Provider preferencesProvider) {
        return new AuthSourceFactory(contextProvider, preferencesProvider);
    }

    @Override
    public AuthSource get() {
        // Each call builds a new AuthSource, but all of them read the same keys when the provider
        // gives the same preferences.
        return new AuthSource((Context) contextProvider.get(), (SharedPreferences) preferencesProvider.get());
    }
}
