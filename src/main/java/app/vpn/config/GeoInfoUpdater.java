package app.vpn.config;

import h5.PointOfPresence;
import h5.ServerStatus;
import jd.Intrinsics;
import v4.GeoInfo;
import z4.FetchIpGeo;

public final class GeoInfoUpdater {

    private final GeoInfo geoInfo;
    private final FetchIpGeo fetchIpGeo;

    public GeoInfoUpdater(GeoInfo geoInfo, FetchIpGeo fetchIpGeo) {
        Intrinsics.f(geoInfo, "geoInfo");
        Intrinsics.f(fetchIpGeo, "fetchIpGeo");
        this.geoInfo = geoInfo;
        this.fetchIpGeo = fetchIpGeo;
    }

    /**
     * Overwrites the shared GeoInfo without a lookup. The IP comes from server and the city,
     * country and coordinates from pop, so both must describe the same place.
     */
    public void applyServer(ServerStatus server, PointOfPresence pop) {
        Intrinsics.f(server, "server");
        Intrinsics.f(pop, "pop");
        geoInfo.setIpAddress(server.getIpAddress());
        geoInfo.setCity(pop.getCity());
        geoInfo.setCountryCode(pop.getCountryCode());
        geoInfo.setLatitude(pop.getLatitude());
        geoInfo.setLongitude(pop.getLongitude());
    }
}
