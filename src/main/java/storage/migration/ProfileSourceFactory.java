/*
 * A Dagger factory that asks its provider for the preferences at each get() and wraps them in a
 * new ProfileSource.
 */
package storage.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProfileSource on every get() over the preferences the provider gives.
 */
public final class ProfileSourceFactory implements Factory<ProfileSource> {
    private final Provider preferencesProvider;

    public ProfileSourceFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ProfileSourceFactory create(Provider preferencesProvider) {
        return new ProfileSourceFactory(preferencesProvider);
    }

    @Override
    public ProfileSource get() {
        // The value is cast to SharedPreferences, so a provider of another type fails here with
        // ClassCastException.
        return new ProfileSource((SharedPreferences) preferencesProvider.get());
    }
}
