/*
 * Pairs each point-of-presence join with its distance from the coordinates in a GeoInfo, acting as
 * a Func1 in ServerRanker's map steps. The distance is what GeoDistance.haversineKm returns with
 * the GeoInfo's latitude and longitude as the first point and the join's point of presence as the
 * second.
 */
package app.geo;

import app.entity.PopJoin;
import app.model.GeoInfo;
import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceCalculator implements Func1 {
    private final GeoInfo geoSettings;

    public DistanceCalculator(GeoInfo geoSettings) {
        Intrinsics.checkNotNullParameter(geoSettings, "geoSettings");
        this.geoSettings = geoSettings;
    }

    public PopJoinDistance calculate(PopJoin joinObj) {
        Intrinsics.checkNotNullParameter(joinObj, "popJoin");
        double distance = GeoDistance.haversineKm(
                geoSettings.getLatitude(),
                geoSettings.getLongitude(),
                joinObj.getPointOfPresence().getLatitude(),
                joinObj.getPointOfPresence().getLongitude()
        );

        return new PopJoinDistance(joinObj, distance);
    }

    /**
     * Stream items arrive untyped, so anything other than a PopJoin fails the cast with
     * ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return calculate((PopJoin) o);
    }
}
