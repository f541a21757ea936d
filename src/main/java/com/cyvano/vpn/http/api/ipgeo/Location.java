/*
 * Carries a city, a country code and coordinates filled from the IP geo JSON, and moves between
 * Android components as a Parcelable whose write and read orders must match.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Where the IP geo lookup places the caller. JSON keys are in Location$$JsonObjectMapper.
 */
@JsonObject
public class Location implements Parcelable {

    private String city;
    private String countryCode;
    /**
     * Primitives, so 0.0 when the JSON lacks them or was never parsed.
     */
    private double latitude;
    private double longitude;

    public Location() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    private Location(Parcel in) {
        city = in.readString();
        countryCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must go here and into the Parcel constructor at the same position, or every
        // later value is misread.
        dest.writeString(city);
        dest.writeString(countryCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Android finds this by the exact name CREATOR when it rebuilds Locations from a Parcel.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
