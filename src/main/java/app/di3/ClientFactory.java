/*
 * Hands out the VPN SDK as an AuthTokenSource: each get calls provideClient, which asks
 * AppModule.createClient for it, and createClient builds a new VpnManager with a freshly made
 * SdkConfig on every call. The result goes through Preconditions.checkProvidesNotNull before it is
 * returned.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import vpn.facade.AuthTokenSource;

import javax.inject.Provider;

/**
 * Supplies the VPN SDK, which AppModule builds from the application and its SdkConfig.
 */
public final class ClientFactory implements ScopedProvider {

    private final AppModule module;

    public ClientFactory(AppModule module) {
        this.module = module;
    }

    public static ClientFactory create(AppModule module) {
        return new ClientFactory(module);
    }

    public static AuthTokenSource provideClient(AppModule instance) {
        return (AuthTokenSource) Preconditions.checkProvidesNotNull(instance.createClient());
    }

    @Override
    public AuthTokenSource get() {
        return provideClient(module);
    }
}
