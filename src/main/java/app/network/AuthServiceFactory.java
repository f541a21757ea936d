package app.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the AuthService that runs requests as they are, on the SDK's HTTP client.
 */
public final class AuthServiceFactory implements Factory<AuthService> {
    private final Provider<OkHttpClient> clientProvider;

    public AuthServiceFactory(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static AuthServiceFactory create(Provider clientProvider) {
        return new AuthServiceFactory(clientProvider);
    }

    @Override
    public AuthService get() {
        return new AuthService(clientProvider.get());
    }
}
