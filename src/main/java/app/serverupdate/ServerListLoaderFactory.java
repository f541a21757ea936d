/*
 * Dagger factory that builds a ServerListLoader from a Provider of GetPops. get asks the provider
 * on every call, so each call yields a new loader.
 */
package app.serverupdate;

import app.query.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerListLoaderFactory implements Factory {
    private final Provider provider;

    public ServerListLoaderFactory(final Provider repository) {
        this.provider = repository;
    }

    @Override
    public ServerListLoader get() {
        // The raw Provider is cast to GetPops here. A provider of another type fails only when get
        // is called.
        return newInstance((GetPops) provider.get());
    }

    public static ServerListLoaderFactory create(Provider repository) {
        return new ServerListLoaderFactory(repository);
    }

    public static ServerListLoader newInstance(GetPops repository) {
        return new ServerListLoader(repository);
    }
}
