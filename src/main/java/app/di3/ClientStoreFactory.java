/*
 * Produces a ProtocolConnector from NetworkModule.createProtocolConnector, feeding it the
 * AuthTokenSource taken from authTokenProvider on each get().
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ProtocolConnector;
import vpn.facade.AuthTokenSource;

import javax.inject.Provider;

public final class ClientStoreFactory implements ScopedProvider {

    private final NetworkModule module;

    /**
     * Raw provider whose value must be an AuthTokenSource, or the cast in get() throws
     * ClassCastException.
     */
    private final Provider authTokenProvider;

    public ClientStoreFactory(NetworkModule module, Provider authTokenProvider) {
        this.module = module;
        this.authTokenProvider = authTokenProvider;
    }

    public static ClientStoreFactory create(NetworkModule module, Provider authTokenProvider) {
        return new ClientStoreFactory(module, authTokenProvider);
    }

    /**
     * Static, so a ProtocolConnector can be built without a factory instance; the module's result
     * goes through Preconditions.checkProvidesNotNull before the cast.
     */
    public static ProtocolConnector provideClientStore(NetworkModule instance, AuthTokenSource authTokenSource) {
        return (ProtocolConnector) Preconditions.checkProvidesNotNull(instance.createProtocolConnector(authTokenSource));
    }

    @Override
    public ProtocolConnector get() {
        return provideClientStore(module, (AuthTokenSource) authTokenProvider.get());
    }
}
