/*
 * Assembles an AuthenticationService from six inputs: the weak, local and secure credential
 * stores, an AccountRepository, a SessionRepository and a ServiceStatusSource. get() reads the six
 * providers in that order, casts each value and passes them with the StorageModule to the static
 * provideDataSource, which calls createAuthenticationService. Nothing is cached, so every call
 * resolves all six providers and asks the module again.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;

import javax.inject.Provider;

public final class DataSourceFactory implements ScopedProvider {

    private final StorageModule module;

    /**
     * Going by the casts in get(), sourceProvider must supply the WeakCredentialStore,
     * cacheProvider the LocalCredentialStore, storeProvider the SecureCredentialStore,
     * fetcherProvider the AccountRepository, verifierProvider the SessionRepository and
     * readerProvider the ServiceStatusSource.
     */
    private final Provider sourceProvider;

    private final Provider cacheProvider;

    private final Provider storeProvider;

    private final Provider fetcherProvider;

    private final Provider verifierProvider;

    private final Provider readerProvider;

    public DataSourceFactory(StorageModule module, Provider sourceProvider, Provider cacheProvider, Provider storeProvider, Provider fetcherProvider, Provider verifierProvider, Provider readerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.fetcherProvider = fetcherProvider;
        this.verifierProvider = verifierProvider;
        this.readerProvider = readerProvider;
    }

    /**
     * The providers are untyped, so passing them in another order compiles and only fails with
     * ClassCastException when get() runs.
     */
    public static DataSourceFactory create(StorageModule module, Provider sourceProvider, Provider cacheProvider, Provider storeProvider, Provider fetcherProvider, Provider verifierProvider, Provider readerProvider) {
        return new DataSourceFactory(module, sourceProvider, cacheProvider, storeProvider, fetcherProvider, verifierProvider, readerProvider);
    }

    /**
     * The module's result goes through Preconditions.checkProvidesNotNull before the cast.
     */
    public static AuthenticationService provideDataSource(StorageModule instance, WeakCredentialStore weakCredentialStore, LocalCredentialStore localCredentialStore, SecureCredentialStore secureCredentialStore, AccountRepository accountRepository, SessionRepository sessionRepository, ServiceStatusSource serviceStatusSource) {
        return (AuthenticationService) Preconditions.checkProvidesNotNull(instance.createAuthenticationService(weakCredentialStore, localCredentialStore, secureCredentialStore, accountRepository, sessionRepository, serviceStatusSource));
    }

    @Override
    public AuthenticationService get() {
        return provideDataSource(module, (WeakCredentialStore) sourceProvider.get(), (LocalCredentialStore) cacheProvider.get(), (SecureCredentialStore) storeProvider.get(), (AccountRepository) fetcherProvider.get(), (SessionRepository) verifierProvider.get(), (ServiceStatusSource) readerProvider.get());
    }
}
