/*
 * Builds a SessionRepository from an AuthTokenSource and a WorkManager through
 * NetworkModule.createSessionRepository, taking the same two inputs as SessionReaderFactory but
 * returning a different type.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.SessionRepository;
import vpn.facade.AuthTokenSource;
import androidx.work.WorkManager;

import javax.inject.Provider;

public final class SessionStoreFactory implements ScopedProvider {

    private final NetworkModule module;

    private final Provider authTokenProvider;

    /**
     * Supplies the WorkManager; its value is cast in get(), so a provider of another type throws
     * ClassCastException.
     */
    private final Provider sessionProvider;

    public SessionStoreFactory(NetworkModule module, Provider authTokenProvider, Provider sessionProvider) {
        this.module = module;
        this.authTokenProvider = authTokenProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SessionStoreFactory create(NetworkModule module, Provider authTokenProvider, Provider sessionProvider) {
        return new SessionStoreFactory(module, authTokenProvider, sessionProvider);
    }

    /**
     * Static form; the module's result goes through Preconditions.checkProvidesNotNull before the
     * cast to SessionRepository.
     */
    public static SessionRepository provideSessionStore(NetworkModule instance, AuthTokenSource authTokenSource, WorkManager workManager) {
        return (SessionRepository) Preconditions.checkProvidesNotNull(instance.createSessionRepository(authTokenSource, workManager));
    }

    @Override
    public SessionRepository get() {
        // Each call resolves both providers and asks the module again.
        return provideSessionStore(module, (AuthTokenSource) authTokenProvider.get(), (WorkManager) sessionProvider.get());
    }
}
