/*
 * Builds a new FetchIpGeo on each get() from three injected dependencies: the configuration
 * provider, the ApiRequest and the IpGeoUpdateFunction. The providers are resolved afresh, in
 * constructor order, for every instance.
 */
package app.ipgeo;

import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;

import dagger.internal.Factory;

import http.ApiRequest;
import http.ConfigurationProvider;

import javax.inject.Provider;

/**
 * Builds FetchIpGeo from the IP geo configuration, the plain ApiRequest and the GeoInfo update.
 */
public final class FetchIpGeoFactory implements Factory<FetchIpGeo> {
    private final Provider<ConfigurationProvider> configurationProvider;
    private final Provider<ApiRequest> apiRequestProvider;
    private final Provider<IpGeoUpdateFunction> updateFunctionProvider;

    public FetchIpGeoFactory(Provider<ConfigurationProvider> configurationProvider, Provider<ApiRequest> apiRequestProvider,
                             Provider<IpGeoUpdateFunction> updateFunctionProvider) {
        this.configurationProvider = configurationProvider;
        this.apiRequestProvider = apiRequestProvider;
        this.updateFunctionProvider = updateFunctionProvider;
    }

    /**
     * Takes raw Providers and passes them to the typed constructor unchecked, so a mistyped
     * binding surfaces only when get() runs.
     */
    public static FetchIpGeoFactory create(Provider configurationProvider, Provider apiRequestProvider,
                                           Provider updateFunctionProvider) {
        return new FetchIpGeoFactory(configurationProvider, apiRequestProvider, updateFunctionProvider);
    }

    @Override
    public FetchIpGeo get() {
        // There is no caching here; each call makes a new instance.
        return new FetchIpGeo(configurationProvider.get(), apiRequestProvider.get(), updateFunctionProvider.get());
    }
}
