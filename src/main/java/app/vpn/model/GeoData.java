/*
 * Holds a geolocation result (IP, latitude, longitude, country code and city) and carries it
 * across Android Parcels. writeToParcel and the Parcel constructor must keep the same order:
 * string, double, double, string, string. geoCountryCode is the only value the main constructor
 * requires, so it is the only one turned from null into an empty string on read; geoIp and geoCity
 * may stay null. CREATOR rebuilds instances from a Parcel.
 */
package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeoData implements Parcelable {

    private final String geoIp;
    private final double geoLatitude;
    private final double geoLongitude;

    private final String geoCountryCode;
    private final String geoCity;

    public final String getGeoCity() {
        return this.geoCity;
    }

    public final String getGeoCountryCode() {
        return this.geoCountryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first argument null-checks source before any read, since nothing may run ahead of
     * this(...). orEmpty on the country code keeps a null read from failing the main constructor's
     * check.
     */
    public GeoData(Parcel source) {
        this(
                checkedSource(source).readString(),
                source.readDouble(),
                source.readDouble(),
                orEmpty(source.readString()),
                source.readString()
        );
    }

    private static Parcel checkedSource(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoData)) return false;

        GeoData that = (GeoData) o;
        if (!Intrinsics.areEqual(this.geoIp, that.geoIp)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode and keeps equals and hashCode consistent.
        if (Double.compare(this.geoLatitude, that.geoLatitude) != 0) return false;
        if (Double.compare(this.geoLongitude, that.geoLongitude) != 0) return false;
        if (!Intrinsics.areEqual(this.geoCountryCode, that.geoCountryCode)) return false;
        if (!Intrinsics.areEqual(this.geoCity, that.geoCity)) return false;
        return true;
    }

    public final String getGeoIp() {
        return this.geoIp;
    }

    public final double getGeoLatitude() {
        return this.geoLatitude;
    }

    @Override
    public int hashCode() {
        // geoIp and geoCity may be null and then count as 0. geoCountryCode is hashed directly
        // because the constructor rejects null there.
        int hash = (((((((this.geoIp != null ? this.geoIp.hashCode() : 0) * 31)
                + Double.hashCode(this.geoLatitude)) * 31)
                + Double.hashCode(this.geoLongitude)) * 31)
                + this.geoCountryCode.hashCode()) * 31;

        return hash + (this.geoCity != null ? this.geoCity.hashCode() : 0);
    }

    public final double getGeoLongitude() {
        return this.geoLongitude;
    }

    @Override
    public String toString() {
        return "VpnGeoData(geoIp=" + this.geoIp + ", geoLatitude=" + this.geoLatitude
                + ", geoLongitude=" + this.geoLongitude + ", geoCountryCode="
                + this.geoCountryCode + ", geoCity=" + this.geoCity + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.geoIp);
        // Latitude comes before longitude here and in the Parcel constructor. Both are doubles, so
        // swapping one side would swap the coordinates without any error.
        parcel.writeDouble(this.geoLatitude);
        parcel.writeDouble(this.geoLongitude);
        parcel.writeString(this.geoCountryCode);
        parcel.writeString(this.geoCity);
    }

    public GeoData(String geoIp, double geoLatitude, double geoLongitude,
                   String geoCountryCode, String geoCity) {
        // Only the country code is required; geoIp and geoCity may be null.
        Intrinsics.checkNotNullParameter(geoCountryCode, "geoCountryCode");

        this.geoIp = geoIp;
        this.geoLatitude = geoLatitude;
        this.geoLongitude = geoLongitude;
        this.geoCountryCode = geoCountryCode;
        this.geoCity = geoCity;
    }

    /**
     * Must stay public static and named CREATOR for Android to find it when unparcelling.
     */
    public static final GeoDataCreator CREATOR = new GeoDataCreator(null);

    public static final class GeoDataCreator implements Creator {
        @Override
        public GeoData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GeoData(parcel);
        }

        @Override
        public GeoData[] newArray(int size) {
            return new GeoData[size];
        }

        private GeoDataCreator() {}

        public GeoDataCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
