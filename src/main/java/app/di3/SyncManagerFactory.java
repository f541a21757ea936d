package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.ClientConfig;
import app.settings.SettingsStore;
import app.sync.SyncManager;

import javax.inject.Provider;

/**
 * Builds a SyncManager through RepositoryModule from three providers held as raw Provider types.
 */
public final class SyncManagerFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider settingsProvider;

    private final Provider handlerProvider;

    private final Provider storageProvider;

    public SyncManagerFactory(RepositoryModule module, Provider settingsProvider, Provider handlerProvider, Provider storageProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.storageProvider = storageProvider;
    }

    public static SyncManagerFactory create(RepositoryModule module, Provider settingsProvider, Provider handlerProvider, Provider storageProvider) {
        return new SyncManagerFactory(module, settingsProvider, handlerProvider, storageProvider);
    }

    public static SyncManager provideSyncManager(RepositoryModule instance, SettingsStore settingsStore, AuthenticationService authenticationService, ClientConfig clientConfig) {
        return (SyncManager) Preconditions.checkProvidesNotNull(instance.createSyncManager(settingsStore, authenticationService, clientConfig));
    }

    @Override
    public SyncManager get() {
        // Each provider has a fixed role: settingsProvider yields a SettingsStore, handlerProvider
        // an AuthenticationService and storageProvider a ClientConfig. Any other type throws
        // ClassCastException. Nothing is cached, so each call goes through the module again.
        return provideSyncManager(module, (SettingsStore) settingsProvider.get(), (AuthenticationService) handlerProvider.get(), (ClientConfig) storageProvider.get());
    }
}
