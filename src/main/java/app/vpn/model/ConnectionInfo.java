/*
 * Immutable description of the current connection: a name, an IP address, a city, a country code
 * and a country, all required to be non-null. The second constructor fills chosen arguments with
 * fixed placeholders based on a bitmask, then delegates to the first, whose null checks still
 * apply to every value it receives. equals, hashCode and toString cover all five fields.
 */
package app.vpn.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionInfo {
    private final String name;
    private final String ipAddress;
    private final String city;
    private final String countryCode;
    private final String country;

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionInfo)) return false;

        ConnectionInfo other = (ConnectionInfo) o;

        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.ipAddress, other.ipAddress)) return false;
        if (!Intrinsics.areEqual(this.city, other.city)) return false;
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) return false;
        if (!Intrinsics.areEqual(this.country, other.country)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null guards are needed because the constructor rejects null for every field.
        return ((((((this.name.hashCode() * 31) + this.ipAddress.hashCode()) * 31)
                + this.city.hashCode()) * 31)
                + this.countryCode.hashCode()) * 31
                + this.country.hashCode();
    }

    @Override
    public String toString() {
        return "VpnConnectionInfo(name=" + this.name + ", ipAddress=" + this.ipAddress + ", city="
                + this.city + ", countryCode=" + this.countryCode + ", country=" + this.country + ")";
    }

    public ConnectionInfo(String name, String ipAddress, String city, String countryCode,
                          String country) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(country, "country");

        this.name = name;
        this.ipAddress = ipAddress;
        this.city = city;
        this.countryCode = countryCode;
        this.country = country;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value
    public ConnectionInfo(String name, String ipAddress, String city, String countryCode, String country,
                          int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "No Connection" : name,
                (defaultsMask & 2) != 0 ? "0.0.0.0" : ipAddress,
                (defaultsMask & 4) != 0 ? "" : city,
                (defaultsMask & 8) != 0 ? "" : countryCode,
                (defaultsMask & 16) != 0 ? "" : country);
    }
}
