/*
 * Dagger factory that builds a ConnectionCreator from five providers. get() asks each provider for
 * a value on every call and passes the values to newInstance in constructor order. Each get()
 * therefore returns a new ConnectionCreator, and whether collaborators are shared depends on how
 * the providers are scoped. create only wraps the providers, while newInstance builds directly
 * from ready values.
 */
package app.vpn.config;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;

import javax.inject.Provider;

import app.query.GetProtocols;
import dagger.internal.Factory;
import app.model.AuthInfo;
import app.device.DeviceInfo;
import app.model.RequestParams;

public final class ConnectionCreatorFactory implements Factory<ConnectionCreator> {
    private final Provider<GetProtocols> protocolsProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<WireGuardEndpoint> endpointProvider;
    private final Provider<AuthInfo> authInfoProvider;
    private final Provider<RequestParams> apiConfigurationProvider;

    /**
     * Providers are only stored here; none is queried until get().
     */
    public ConnectionCreatorFactory(Provider<GetProtocols> protocolsProvider,
                                    Provider<DeviceInfo> deviceInfoProvider,
                                    Provider<WireGuardEndpoint> endpointProvider,
                                    Provider<AuthInfo> authInfoProvider,
                                    Provider<RequestParams> apiConfiguration) {
        this.protocolsProvider = protocolsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.endpointProvider = endpointProvider;
        this.authInfoProvider = authInfoProvider;
        this.apiConfigurationProvider = apiConfiguration;
    }

    public static ConnectionCreatorFactory create(Provider<GetProtocols> protocolsProvider,
                                                  Provider<DeviceInfo> deviceInfoProvider,
                                                  Provider<WireGuardEndpoint> endpointProvider,
                                                  Provider<AuthInfo> authInfoProvider,
                                                  Provider<RequestParams> apiConfiguration) {
        return new ConnectionCreatorFactory(
                protocolsProvider,
                deviceInfoProvider,
                endpointProvider,
                authInfoProvider,
                apiConfiguration
        );
    }

    /**
     * Passes values straight to the constructor, whose checks throw for a null argument, naming
     * the parameter.
     */
    public static ConnectionCreator newInstance(GetProtocols getProtocols,
                                                DeviceInfo deviceInfo,
                                                WireGuardEndpoint wireGuardEndpoint,
                                                AuthInfo authInfo,
                                                RequestParams apiConfiguration) {
        return new ConnectionCreator(
                getProtocols,
                deviceInfo,
                wireGuardEndpoint,
                authInfo,
                apiConfiguration
        );
    }

    @Override
    public ConnectionCreator get() {
        // Argument order must match the ConnectionCreator constructor: protocols, device info,
        // endpoint, auth info, API configuration.
        return newInstance(
                protocolsProvider.get(),
                deviceInfoProvider.get(),
                endpointProvider.get(),
                authInfoProvider.get(),
                apiConfigurationProvider.get()
        );
    }
}
