/*
 * Builds a ServerRepository by passing a ServiceStatusSource from sessionReaderProvider to
 * StorageModule.createServerRepository.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.servers.ServerRepository;
import app.vpn.repository.ServiceStatusSource;

import javax.inject.Provider;

public final class DataReaderFactory implements ScopedProvider {

    private final StorageModule module;

    /**
     * Must yield a ServiceStatusSource; get() casts it and throws ClassCastException otherwise.
     */
    private final Provider sessionReaderProvider;

    public DataReaderFactory(StorageModule module, Provider sessionReaderProvider) {
        this.module = module;
        this.sessionReaderProvider = sessionReaderProvider;
    }

    public static DataReaderFactory create(StorageModule module, Provider sessionReaderProvider) {
        return new DataReaderFactory(module, sessionReaderProvider);
    }

    /**
     * Static form used without a factory; the module's result goes through
     * Preconditions.checkProvidesNotNull and is cast to ServerRepository.
     */
    public static ServerRepository provideDataReader(StorageModule instance, ServiceStatusSource serviceStatusSource) {
        return (ServerRepository) Preconditions.checkProvidesNotNull(instance.createServerRepository(serviceStatusSource));
    }

    /**
     * Resolves the provider on every call and keeps nothing, so repeated calls each reach the
     * module.
     */
    @Override
    public ServerRepository get() {
        return provideDataReader(module, (ServiceStatusSource) sessionReaderProvider.get());
    }
}
