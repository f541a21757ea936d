package app.model;

/**
 * Where the user is, as last resolved: servers are ranked by their distance from here.
 */
public interface GeoInfo {
    String getCountryCode();

    double getLatitude();

    double getLongitude();

    /** The fields below are written by the IP geo lookup (IpGeoUpdateFunction) and GeoInfoUpdater. */
    void setCountryCode(String countryCode);

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    String getCity();

    void setCity(String city);

    String getIpAddress();

    void setIpAddress(String ipAddress);
}
