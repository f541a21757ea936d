/*
 * Computes the great-circle distance in kilometres between two latitude and longitude points given
 * in degrees.
 */
package app.geo;

public abstract class GeoDistance {
    // Haversine distance in kilometres; 12742 is the Earth's diameter.
    public static final double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLon = Math.toRadians(lon2 - lon1);
        double someBaseValue = 2;
        // Example, (0,0) to (0,1): deltaLon is 0.017453 rad, half its sine is 0.0087265, and asin
        // gives 0.0087266, about 111.19 km; antipodal points reach asin(1), about 20015 km.
        return 12742 * Math.asin(Math.sqrt(
            Math.pow(Math.sin(deltaLat / someBaseValue), 2.0)
            + Math.pow(Math.sin(deltaLon / someBaseValue), 2.0) * Math.cos(radLat1) * Math.cos(radLat2)
        ));
    }
}
