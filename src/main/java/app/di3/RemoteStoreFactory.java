/*
 * Builds a RemoteStore from a WeakCredentialStore and a SessionRepository via
 * StorageModule.createRemoteStore; get() reads both providers, casts them and forwards to the
 * static provideRemoteStore.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.credentials.WeakCredentialStore;
import app.remote.RemoteStore;
import app.vpn.repository.SessionRepository;

import javax.inject.Provider;

public final class RemoteStoreFactory implements ScopedProvider {

    private final StorageModule module;

    /**
     * Supplies the WeakCredentialStore, the first argument passed to the module.
     */
    private final Provider storeProvider;

    /**
     * Supplies the SessionRepository; swapping it with storeProvider in create() compiles but
     * fails with ClassCastException in get().
     */
    private final Provider sessionProvider;

    public RemoteStoreFactory(StorageModule module, Provider storeProvider, Provider sessionProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RemoteStoreFactory create(StorageModule module, Provider storeProvider, Provider sessionProvider) {
        return new RemoteStoreFactory(module, storeProvider, sessionProvider);
    }

    public static RemoteStore provideRemoteStore(StorageModule instance, WeakCredentialStore weakCredentialStore, SessionRepository sessionRepository) {
        return (RemoteStore) Preconditions.checkProvidesNotNull(instance.createRemoteStore(weakCredentialStore, sessionRepository));
    }

    @Override
    public RemoteStore get() {
        // Nothing is cached, so each call resolves both providers and builds through the module
        // again.
        return provideRemoteStore(module, (WeakCredentialStore) storeProvider.get(), (SessionRepository) sessionProvider.get());
    }
}
