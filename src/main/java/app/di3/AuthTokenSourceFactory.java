/*
 * Builds an AccountRepository: get() fetches an AuthTokenSource from its provider and hands it to
 * NetworkModule.createAccountRepository through the static provideAuthTokenSource.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.AccountRepository;
import vpn.facade.AuthTokenSource;

import javax.inject.Provider;

public final class AuthTokenSourceFactory implements ScopedProvider {

    private final NetworkModule module;

    private final Provider authTokenProvider;

    public AuthTokenSourceFactory(NetworkModule module, Provider authTokenProvider) {
        this.module = module;
        this.authTokenProvider = authTokenProvider;
    }

    public static AuthTokenSourceFactory create(NetworkModule module, Provider authTokenProvider) {
        return new AuthTokenSourceFactory(module, authTokenProvider);
    }

    /**
     * The module's result passes through Preconditions.checkProvidesNotNull and is cast to
     * AccountRepository; callers that already hold an AuthTokenSource can call this directly.
     */
    public static AccountRepository provideAuthTokenSource(NetworkModule instance, AuthTokenSource authTokenSource) {
        return (AccountRepository) Preconditions.checkProvidesNotNull(instance.createAccountRepository(authTokenSource));
    }

    @Override
    public AccountRepository get() {
        // Nothing is cached, so each call asks the provider and the module again.
        return provideAuthTokenSource(module, (AuthTokenSource) authTokenProvider.get());
    }
}
