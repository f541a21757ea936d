/*
 * Builds a ServiceStatusSource from an AuthTokenSource and a WorkManager through
 * NetworkModule.createServiceStatusSource; get() reads both providers, casts them and forwards to
 * the static provideSessionReader.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServiceStatusSource;
import vpn.facade.AuthTokenSource;
import androidx.work.WorkManager;

import javax.inject.Provider;

public final class SessionReaderFactory implements ScopedProvider {

    private final NetworkModule module;
    /**
     * Supplies the AuthTokenSource, passed first to the module.
     */
    private final Provider authTokenProvider;
    /**
     * Supplies the WorkManager, passed second; since both providers are raw, swapping them in
     * create() compiles and fails only in get() with ClassCastException.
     */
    private final Provider sessionProvider;

    public SessionReaderFactory(NetworkModule module,
                                       Provider authTokenProvider,
                                       Provider sessionProvider) {
        this.module = module;
        this.authTokenProvider = authTokenProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SessionReaderFactory create(NetworkModule module,
                                                     Provider authTokenProvider,
                                                     Provider sessionProvider) {
        return new SessionReaderFactory(module, authTokenProvider, sessionProvider);
    }

    /**
     * Static form for callers that already hold both inputs; the result goes through
     * Preconditions.checkProvidesNotNull before the cast.
     */
    public static ServiceStatusSource provideSessionReader(NetworkModule instance, AuthTokenSource authTokenSource, WorkManager workManager) {
        return (ServiceStatusSource) Preconditions.checkProvidesNotNull(instance.createServiceStatusSource(authTokenSource, workManager));
    }

    @Override public ServiceStatusSource get() {
        // Nothing is cached, so each call resolves both providers again.
        return provideSessionReader(module,
                (AuthTokenSource) authTokenProvider.get(),
                (WorkManager) sessionProvider.get());
    }
}
