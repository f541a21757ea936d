/*
 * Dependency-injection factory that builds a ServerUpdater from three providers on each get call,
 * resolving the database provider, merge plan and DAO fresh each time.
 */
package app.update;

import javax.inject.Provider;

import app.dao.ServerDao;
import app.database.DatabaseProvider;
import app.di.runtime.ScopedProvider;
import app.plan.MergePlan;

/**
 * @noinspection unchecked
 */
public final class ServerUpdaterFactory implements ScopedProvider {
    private final Provider databaseProvider;
    private final Provider serverStoreProvider;
    private final Provider serverDaoProvider;

    public ServerUpdaterFactory(final Provider databaseProvider, final Provider serverStoreProvider, final Provider serverDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.serverStoreProvider = serverStoreProvider;
        this.serverDaoProvider = serverDaoProvider;
    }

    public static ServerUpdaterFactory create(final Provider databaseProvider, final Provider serverStoreProvider, final Provider serverDaoProvider) {
        return new ServerUpdaterFactory(databaseProvider, serverStoreProvider, serverDaoProvider);
    }

    /**
     * Can reach ServerUpdater's package-private constructor because both classes live in
     * app.update; wiring from other packages goes through this method.
     */
    public static ServerUpdater newInstance(final DatabaseProvider database, final MergePlan serverStore, final ServerDao serverDao) {
        return new ServerUpdater(database, serverStore, serverDao);
    }

    @Override
    public ServerUpdater get() {
        // The argument order must match newInstance: database, merge plan, DAO. A provider of the
        // wrong type fails its cast here when get is called.
        return newInstance(
                (DatabaseProvider) databaseProvider.get(),
                (MergePlan) serverStoreProvider.get(),
                (ServerDao) serverDaoProvider.get()
        );
    }
}
