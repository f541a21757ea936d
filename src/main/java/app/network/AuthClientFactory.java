/*
 * Dagger factory that builds a new ApiRequest on each get, wrapping whatever AuthService its
 * provider returns at that moment.
 */
package app.network;

import dagger.internal.Factory;

import http.ApiRequest;

import javax.inject.Provider;

/**
 * Builds the ApiRequest that sends requests without a bearer token (login, refresh, logout).
 */
public final class AuthClientFactory implements Factory<ApiRequest> {
    private final Provider<AuthService> authServiceProvider;

    public AuthClientFactory(Provider<AuthService> authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    /**
     * Takes an untyped Provider and passes it to the typed constructor, so its get result must be
     * an AuthService.
     */
    public static AuthClientFactory create(Provider authServiceProvider) {
        return new AuthClientFactory(authServiceProvider);
    }

    @Override
    public ApiRequest get() {
        return new ApiRequest(authServiceProvider.get());
    }
}
