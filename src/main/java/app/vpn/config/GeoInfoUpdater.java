/*
 * Copies a chosen server's IP address and its point of presence's city, country code and
 * coordinates into the GeoInfo held by this object, overwriting the previous values field by
 * field.
 */
package app.vpn.config;

import app.model.PointOfPresence;
import app.model.ServerStatus;
import kotlin.jvm.internal.Intrinsics;
import app.model.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

public final class GeoInfoUpdater {

    private final GeoInfo geoInfo;
    private final FetchIpGeo fetchIpGeo;

    public GeoInfoUpdater(GeoInfo geoInfo, FetchIpGeo fetchIpGeo) {
        Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");
        Intrinsics.checkNotNullParameter(fetchIpGeo, "fetchIpGeo");
        this.geoInfo = geoInfo;
        this.fetchIpGeo = fetchIpGeo;
    }

    /**
     * Both arguments must be non-null; the IP comes from server, while all location fields come
     * from pop.
     */
    public void applyServer(ServerStatus server, PointOfPresence pop) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(pop, "pop");
        geoInfo.setIpAddress(server.getIpAddress());
        geoInfo.setCity(pop.getCity());
        geoInfo.setCountryCode(pop.getCountryCode());
        geoInfo.setLatitude(pop.getLatitude());
        geoInfo.setLongitude(pop.getLongitude());
    }
}
