/*
 * Dagger factory for GetServers. It holds three providers: the database, the server repository and
 * the server DAO. Each get call reads all three and passes them in that order to newInstance,
 * which calls the constructor.
 */
package app.query;

import app.dao.ServerDao;
import app.dao.ServerRepository;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServersFactory implements Factory<GetServers> {
    private final Provider databaseProvider;
    private final Provider serverRepositoryProvider;
    private final Provider serverDaoProvider;

    public GetServersFactory(Provider databaseProvider, Provider serverRepositoryProvider, Provider serverDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static GetServersFactory create(Provider databaseProvider, Provider serverRepositoryProvider, Provider serverDaoProvider) {
        return new GetServersFactory(databaseProvider, serverRepositoryProvider, serverDaoProvider);
    }

    public static GetServers newInstance(DatabaseProvider database, ServerRepository serverRepository, ServerDao serverDao) {
        return new GetServers(database, serverRepository, serverDao);
    }

    @Override
    public GetServers get() {
        // The order of the casts matches the constructor's parameter order. A provider that
        // returns another type makes its cast throw a ClassCastException.
        return newInstance((DatabaseProvider) databaseProvider.get(), (ServerRepository) serverRepositoryProvider.get(), (ServerDao) serverDaoProvider.get());
    }
}
