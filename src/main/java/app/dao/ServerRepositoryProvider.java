/*
 * Builds ServerRepository objects for dependency injection: each get() call pulls a ServerDao from
 * the wrapped provider and passes it to a new repository, so whether the DAO is shared depends on
 * that provider.
 */
package app.dao;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 Factory for ServerRepository
 */
public final class ServerRepositoryProvider implements Factory {

    private final Provider<ServerDao> provider;

    public ServerRepositoryProvider(Provider<ServerDao> provider) {
        this.provider = provider;
    }

    public static ServerRepositoryProvider of(Provider<ServerDao> provider) {
        return new ServerRepositoryProvider(provider);
    }

    public static ServerRepository newInstance(ServerDao database) {
        return new ServerRepository(database);
    }

    @Override
    public ServerRepository get() {
        return newInstance(provider.get());
    }
}
