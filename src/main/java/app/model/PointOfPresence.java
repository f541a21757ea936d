/*
 * Carries one pop's identity and coordinates, built once through Builder. It is read through
 * either the short accessors or the get-prefixed ones, which return the same fields; lat and lng
 * are the short forms of getLatitude and getLongitude.
 */
package app.model;

/**
 * A point of presence: a named place that holds servers. country is the display name of the
 * country and countryCode its ISO code, as pop_table stores them.
 */
public final class PointOfPresence {
    private String name;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Doubles start at 0.0, so a pop built without latitude or longitude reads as lying at 0,0
     * rather than as unknown.
     */
    private double latitude;
    private double longitude;

    public static Builder builder() {
        return new Builder();
    }

    public String name() {
        return name;
    }

    public String city() {
        return city;
    }

    public String country() {
        return country;
    }

    /**
     * The ISO code, not the display name held in country; the builder sets the two separately and
     * nothing here ties them together.
     */
    public String countryCode() {
        return countryCode;
    }

    public double lat() {
        return latitude;
    }

    public double lng() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets fields on a single instance and build returns that instance itself, so a Builder used
     * again after build alters the pop it already returned.
     */
    public static final class Builder {
        private final PointOfPresence pop = new PointOfPresence();

        public Builder name(String name) {
            pop.name = name;
            return this;
        }

        public Builder city(String city) {
            pop.city = city;
            return this;
        }

        public Builder country(String country) {
            pop.country = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            pop.countryCode = countryCode;
            return this;
        }

        public Builder latitude(double latitude) {
            pop.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            pop.longitude = longitude;
            return this;
        }

        public PointOfPresence build() {
            return pop;
        }
    }
}
