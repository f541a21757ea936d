/*
 * A Dagger factory that asks its provider for the preferences at each get(), so every AccountKey
 * wraps whatever instance the provider returns at that moment.
 */
package storage.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountKey on every get() over the preferences the provider gives.
 */
public final class AccountKeyFactory implements Factory<AccountKey> {
    /**
     * A raw provider: its value is cast to SharedPreferences in get(), so a value of any other
     * type fails there with ClassCastException.
     */
    private final Provider preferencesProvider;

    public AccountKeyFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static AccountKeyFactory create(Provider preferencesProvider) {
        return new AccountKeyFactory(preferencesProvider);
    }

    @Override
    public AccountKey get() {
        return new AccountKey((SharedPreferences) preferencesProvider.get());
    }
}
