/*
 * Dependency-injection factory for PopsUpdater that holds four providers and resolves each one
 * again on every get call. Each call therefore yields a new updater built from whatever instances
 * the providers return at that moment.
 */
package app.update;

import javax.inject.Provider;

import app.dao.PopDao;
import app.database.DatabaseProvider;
import app.device.DeviceInfo;
import app.di.runtime.ScopedProvider;
import app.plan.ProcessPlan;

public final class PopsUpdaterFactory implements ScopedProvider {
    private final Provider storePopsProvider;
    private final Provider databaseProvider;
    private final Provider popDaoProvider;
    private final Provider deviceInfoProvider;

    public PopsUpdaterFactory(
            final Provider storePopsProvider,
            final Provider databaseProvider,
            final Provider popDaoProvider,
            final Provider deviceInfoProvider
    ) {
        this.storePopsProvider = storePopsProvider;
        this.databaseProvider = databaseProvider;
        this.popDaoProvider = popDaoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static PopsUpdaterFactory create(
            final Provider storePopsProvider,
            final Provider databaseProvider,
            final Provider popDaoProvider,
            final Provider deviceInfoProvider
    ) {
        return new PopsUpdaterFactory(storePopsProvider, databaseProvider, popDaoProvider, deviceInfoProvider);
    }

    /**
     * Direct construction path that takes already resolved dependencies; get funnels through it,
     * so both paths share the same argument order: plan, database, DAO, device info.
     */
    public static PopsUpdater newInstance(
            final ProcessPlan storePops,
            final DatabaseProvider database,
            final PopDao popDao,
            final DeviceInfo deviceInfo
    ) {
        return new PopsUpdater(storePops, database, popDao, deviceInfo);
    }

    @Override
    public PopsUpdater get() {
        // Unchecked casts: a provider bound to the wrong type fails here with ClassCastException
        // when get is called, not when the factory is built.
        return newInstance(
                (ProcessPlan) storePopsProvider.get(),
                (DatabaseProvider) databaseProvider.get(),
                (PopDao) popDaoProvider.get(),
                (DeviceInfo) deviceInfoProvider.get()
        );
    }
}
