package app.geo;

import app.entity.PopJoin;
import app.settings.GeoInfo;
import bf.Func1;
import jd.Intrinsics;

public final class DistanceCalculator implements Func1 {
    private final GeoInfo geoSettings;

    public DistanceCalculator(GeoInfo geoSettings) {
        Intrinsics.f(geoSettings, "geoSettings");
        this.geoSettings = geoSettings;
    }

    /**
     * Distance from the position in geoSettings to the join's point of presence, in the unit
     * GeoDistance.haversineKm returns; settings are read on every call.
     */
    public PopJoinDistance calculate(PopJoin joinObj) {
        Intrinsics.f(joinObj, "popJoin");
        double distance = GeoDistance.haversineKm(
                geoSettings.getLatitude(),
                geoSettings.getLongitude(),
                joinObj.getPointOfPresence().getLatitude(),
                joinObj.getPointOfPresence().getLongitude()
        );

        return new PopJoinDistance(joinObj, distance);
    }

    @Override
    public Object d(Object o) {
        return calculate((PopJoin) o);
    }
}
