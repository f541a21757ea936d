/*
 * Dagger factory that, on each get, asks its provider for the configuration and wraps it in a
 * fresh ConfigurationProvider; nothing is cached between calls.
 */
package app.network;

import dagger.internal.Factory;

import http.ConfigurationProvider;

import javax.inject.Provider;

/**
 * Builds a ConfigurationProvider over the configuration its provider gives.
 */
public final class ConfigurationProviderFactory implements Factory<ConfigurationProvider> {
    /**
     * Untyped, so the object it yields reaches ConfigurationProvider's constructor without a type
     * check here.
     */
    private final Provider configurationProvider;

    public ConfigurationProviderFactory(Provider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public static ConfigurationProviderFactory create(Provider configurationProvider) {
        return new ConfigurationProviderFactory(configurationProvider);
    }

    @Override
    public ConfigurationProvider get() {
        return new ConfigurationProvider(configurationProvider.get());
    }
}
