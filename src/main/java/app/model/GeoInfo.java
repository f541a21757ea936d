package app.model;

/**
 * Where the user is, as last resolved: servers are ranked by their distance from here.
 */
public interface GeoInfo {
    String getCountryCode();

    double getLatitude();

    double getLongitude();
}
