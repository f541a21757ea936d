/*
 * Holds an IP address and its Location. The LoganSquare mapper fills it from JSON, and it moves
 * between Android components as a Parcelable.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable {

    private String ip;
    private Location location;

    /**
     * Reads in the same order writeToParcel writes: ip, then location. Changing the order on only
     * one side corrupts the read.
     */
    private IpGeoResponse(Parcel in) {
        ip = in.readString();
        // Location's class loader is passed so the nested Parcelable can be recreated.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The mapper's parse uses this no-argument constructor.
     */
    public IpGeoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeParcelable(location, flags);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IpGeoResponse> CREATOR
            = new Parcelable.Creator<IpGeoResponse>() {
        public IpGeoResponse createFromParcel(Parcel in) {
            return new IpGeoResponse(in);
        }

        public IpGeoResponse[] newArray(int size) {
            return new IpGeoResponse[size];
        }
    };
}
