/*
 * Gives each get() a new IpGeoUpdateFunction built around the GeoInfo the provider returns at that
 * moment. create accepts a raw Provider, so a wrong binding shows up only when get() runs.
 */
package app.ipgeo;

import app.model.GeoInfo;

import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the IpGeoUpdateFunction that stores each IP geo answer in GeoInfo.
 */
public final class SaveGeoInfoFactory implements Factory<IpGeoUpdateFunction> {
    private final Provider<GeoInfo> geoInfoProvider;

    public SaveGeoInfoFactory(Provider<GeoInfo> geoInfoProvider) {
        this.geoInfoProvider = geoInfoProvider;
    }

    public static SaveGeoInfoFactory create(Provider geoInfoProvider) {
        return new SaveGeoInfoFactory(geoInfoProvider);
    }

    @Override
    public IpGeoUpdateFunction get() {
        return new IpGeoUpdateFunction(geoInfoProvider.get());
    }
}
