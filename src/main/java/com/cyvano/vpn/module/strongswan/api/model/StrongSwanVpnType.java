/*
 * Lists the IKEv2 connection kinds a strongSwan profile can use and carries them through a Parcel
 * by constant name.
 */
package com.cyvano.vpn.module.strongswan.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum StrongSwanVpnType implements Parcelable {
    IKEV2_EAP,
    IKEV2_CERT,
    IKEV2_CERT_EAP,
    IKEV2_EAP_TLS,
    IKEV2_BYOD_EAP;
    
    public static final Parcelable.Creator<StrongSwanVpnType> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<StrongSwanVpnType> {
        @Override
        public final StrongSwanVpnType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a null string, so writer and reader must share constant names.
            return StrongSwanVpnType.valueOf(parcel.readString());
        }

        @Override
        public final StrongSwanVpnType[] newArray(int size) {
            return new StrongSwanVpnType[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writing name() keeps parcels valid if constants are reordered, but not if one is
        // renamed.
        out.writeString(name());
    }
}
