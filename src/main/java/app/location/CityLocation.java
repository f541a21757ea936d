package app.location;

import com.velvivia.consumervpn.domain.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Location description of a server in one city.
 *
 * @param city The city name
 * @param country The country name
 * @param countryCode The country ISO code
 */
public final class CityLocation implements ServerLocation {

    private final String cityName;
    private final String countryName;
    private final String countryCode;

    public CityLocation(String city, String country, String countryCode) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.cityName = city;
        this.countryName = country;
        this.countryCode = countryCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    /**
     * The row title: the city.
     */
    public final String getName() {
        return this.cityName;
    }

    /**
     * The row detail: the country the city is in.
     */
    public final String getDetail() {
        return this.countryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityLocation)) {
            return false;
        }
        CityLocation other = (CityLocation) o;
        return this.cityName.equals(other.cityName) && this.countryName.equals(other.countryName)
                && this.countryCode.equals(other.countryCode);
    }

    @Override
    public int hashCode() {
        return (this.cityName.hashCode() * 31 + this.countryName.hashCode()) * 31 + this.countryCode.hashCode();
    }

    @Override
    public String toString() {
        return "CityLocation(city=" + this.cityName + ", country=" + this.countryName + ", countryCode=" + this.countryCode + ")";
    }
}
