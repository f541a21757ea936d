/*
 * On each get(), the three inputs are read from raw providers, cast, and handed to
 * StorageModule.createSettingsRepository through provideSettingsRepository, whose result goes
 * through Preconditions.checkProvidesNotNull. StorageModule constructs a new SettingsService per
 * call, so this factory returns a new repository every time.
 */
package app.di3;

import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ProtocolConnector;
import settings.ServerSettingsRepository;

import javax.inject.Provider;

/**
 * Supplies the ServerSettingsRepository that StorageModule builds from the two settings stores and the ProtocolConnector.
 */
public final class SettingsRepositoryFactory implements ScopedProvider {

    private final StorageModule module;

    private final Provider localStoreProvider;

    private final Provider secureStoreProvider;

    private final Provider connectorProvider;

    /**
     * localStoreProvider must yield a LocalCredentialStore and secureStoreProvider a
     * SecureCredentialStore; these are separate types, so swapping the two compiles but fails at
     * the casts in get().
     */
    public SettingsRepositoryFactory(StorageModule module, Provider localStoreProvider, Provider secureStoreProvider, Provider connectorProvider) {
        this.module = module;
        this.localStoreProvider = localStoreProvider;
        this.secureStoreProvider = secureStoreProvider;
        this.connectorProvider = connectorProvider;
    }

    public static SettingsRepositoryFactory create(StorageModule module, Provider localStoreProvider, Provider secureStoreProvider, Provider connectorProvider) {
        return new SettingsRepositoryFactory(module, localStoreProvider, secureStoreProvider, connectorProvider);
    }

    public static ServerSettingsRepository provideSettingsRepository(StorageModule instance, LocalCredentialStore localCredentialStore, SecureCredentialStore secureCredentialStore, ProtocolConnector protocolConnector) {
        return (ServerSettingsRepository) Preconditions.checkProvidesNotNull(instance.createSettingsRepository(localCredentialStore, secureCredentialStore, protocolConnector));
    }

    @Override
    public ServerSettingsRepository get() {
        return provideSettingsRepository(module, (LocalCredentialStore) localStoreProvider.get(), (SecureCredentialStore) secureStoreProvider.get(), (ProtocolConnector) connectorProvider.get());
    }
}
