/*
 * Value object holding a server's country name and country code as a ServerLocation. Equality,
 * hash and text form are all based on both strings.
 */
package app.location;

import com.velvivia.consumervpn.domain.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Location description of a server.
 *
 * @param country The country name
 * @param countryCode The country ISO code
 */
public final class CountryServerLocation implements ServerLocation {

    private final String countryName;
    private final String countryIso;

    /**
     * Both values are checked by checkNotNullParameter before they are stored, and neither can be reassigned
     * afterwards.
     */
    public CountryServerLocation(String country, String countryCode) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.countryName = country;
        this.countryIso = countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getCountryCode() {
        return this.countryIso;
    }

    /**
     * Two locations are equal only when both the name and the code match exactly, case included.
     * Any other type, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryServerLocation) {
                CountryServerLocation other = (CountryServerLocation)o;
                if(!Intrinsics.areEqual(this.countryName, other.countryName)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.countryIso, other.countryIso)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals. For example, name "A" (hash 65) and code "B" (hash 66) give 65 ×
        // 31 + 66 = 2081.
        return this.countryName.hashCode() * 31 + this.countryIso.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names, country and countryCode, rather than the
        // field names.
        return "CountryServerLocation(country=" + this.countryName + ", countryCode=" + this.countryIso + ")";
    }
}
