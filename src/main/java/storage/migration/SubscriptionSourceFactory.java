/*
 * A Dagger factory that asks its provider for the preferences at each get() and wraps them in a
 * new SubscriptionSource.
 */
package storage.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SubscriptionSource on every get() over the preferences the provider gives.
 */
public final class SubscriptionSourceFactory implements Factory<SubscriptionSource> {
    private final Provider preferencesProvider;

    public SubscriptionSourceFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SubscriptionSourceFactory create(Provider preferencesProvider) {
        return new SubscriptionSourceFactory(preferencesProvider);
    }

    @Override
    public SubscriptionSource get() {
        // The value is cast to SharedPreferences, so a provider of another type fails here.
        return new SubscriptionSource((SharedPreferences) preferencesProvider.get());
    }
}
