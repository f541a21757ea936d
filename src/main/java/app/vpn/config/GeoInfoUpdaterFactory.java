/*
 * Dagger factory for GeoInfoUpdater. get() draws a GeoInfo and a FetchIpGeo from the providers on
 * each call and builds a new updater through newInstance. Whether updaters write into one shared
 * GeoInfo depends on how the GeoInfo provider is scoped.
 */
package app.vpn.config;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.model.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

public final class GeoInfoUpdaterFactory implements Factory<GeoInfoUpdater> {
    private final Provider<GeoInfo> geoInfoProvider;
    private final Provider<FetchIpGeo> fetchIpGeoProvider;

    public GeoInfoUpdaterFactory(
            Provider<GeoInfo> geoInfoProvider,
            Provider<FetchIpGeo> fetchIpGeoProvider
    ) {
        this.geoInfoProvider = geoInfoProvider;
        this.fetchIpGeoProvider = fetchIpGeoProvider;
    }

    public static GeoInfoUpdaterFactory create(
            Provider<GeoInfo> geoInfoProvider,
            Provider<FetchIpGeo> fetchIpGeoProvider
    ) {
        return new GeoInfoUpdaterFactory(
                geoInfoProvider,
                fetchIpGeoProvider
        );
    }

    /**
     * Direct construction from ready values; the constructor throws for a null argument.
     */
    public static GeoInfoUpdater newInstance(
            GeoInfo geoInfo,
            FetchIpGeo fetchIpGeo
    ) {
        return new GeoInfoUpdater(
                geoInfo,
                fetchIpGeo
        );
    }

    @Override
    public GeoInfoUpdater get() {
        return newInstance(
                geoInfoProvider.get(),
                fetchIpGeoProvider.get()
        );
    }
}
