/*
 * Builds a SyncManager from a SettingsStore, an AuthenticationService and a ClientConfig through
 * RepositoryModule.createSyncManager. get() reads the three providers in that order, casts each
 * value and hands them to the static provideSyncManager.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.ClientConfig;
import app.settings.SettingsStore;
import app.sync.SyncManager;

import javax.inject.Provider;

public final class SyncManagerFactory implements ScopedProvider {

    /**
     * Module that performs the construction; this class only collects arguments for it.
     */
    private final RepositoryModule module;

    private final Provider settingsStoreProvider;

    private final Provider authenticationServiceProvider;

    private final Provider clientConfigProvider;

    /**
     * Stores the three providers without calling them, so no dependency is resolved before get().
     */
    public SyncManagerFactory(RepositoryModule module, Provider settingsStoreProvider, Provider authenticationServiceProvider, Provider clientConfigProvider) {
        this.module = module;
        this.settingsStoreProvider = settingsStoreProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    /**
     * Arguments must follow the constructor order, since the untyped providers cannot be checked
     * at compile time.
     */
    public static SyncManagerFactory create(RepositoryModule module, Provider settingsStoreProvider, Provider authenticationServiceProvider, Provider clientConfigProvider) {
        return new SyncManagerFactory(module, settingsStoreProvider, authenticationServiceProvider, clientConfigProvider);
    }

    /**
     * Static form for callers that already hold all three values; the module's result goes through
     * Preconditions.checkProvidesNotNull before the cast.
     */
    public static SyncManager provideSyncManager(RepositoryModule instance, SettingsStore settingsStore, AuthenticationService authenticationService, ClientConfig clientConfig) {
        return (SyncManager) Preconditions.checkProvidesNotNull(instance.createSyncManager(settingsStore, authenticationService, clientConfig));
    }

    @Override
    public SyncManager get() {
        // A provider that yields another type than its name says throws ClassCastException.
        // Nothing is cached, so each call goes through the module again.
        return provideSyncManager(module, (SettingsStore) settingsStoreProvider.get(), (AuthenticationService) authenticationServiceProvider.get(), (ClientConfig) clientConfigProvider.get());
    }
}
