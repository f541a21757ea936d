/*
 * Holds a set of session credentials (access and refresh tokens, three long values, and a VPN
 * username and password) and carries them across Android Parcels. writeToParcel and the Parcel
 * constructor must use the same field order: string, string, long, long, long, string, string.
 * refreshToken is the only value the main constructor requires, so it is the only one turned from
 * null into an empty string on read. The other strings may round-trip as null. equals and hashCode
 * cover all seven fields, and CREATOR rebuilds instances from a Parcel.
 */
package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthInfo implements Parcelable {

    private final String accessToken;
    private final String refreshToken;
    private final long accessExpireEpoch;
    private final long subEndEpoch;
    private final long accountUpdatedAt;
    private final String vpnAuthUsername;
    private final String vpnAuthPassword;

    public final String getVpnAuthPassword() {
        return this.vpnAuthPassword;
    }

    public final String getVpnAuthUsername() {
        return this.vpnAuthUsername;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first argument runs the null check on source before any read happens, since nothing may
     * precede this(...). orEmpty on the refresh token keeps a null read from failing the
     * constructor's non-null check; the other strings pass through as read.
     */
    public AuthInfo(Parcel source) {
        this(
                checkedSource(source).readString(),
                orEmpty(source.readString()),
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readString(),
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
        if (!(o instanceof AuthInfo)) return false;

        AuthInfo other = (AuthInfo) o;

        if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) return false;
        if (this.accessExpireEpoch != other.accessExpireEpoch) return false;
        if (this.subEndEpoch != other.subEndEpoch) return false;
        if (this.accountUpdatedAt != other.accountUpdatedAt) return false;
        if (!Intrinsics.areEqual(this.vpnAuthUsername, other.vpnAuthUsername)) return false;
        if (!Intrinsics.areEqual(this.vpnAuthPassword, other.vpnAuthPassword)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // accessToken may be null and then hashes as 0. refreshToken is hashed directly because
        // the constructor rejects null. Keeping the same left-to-right order as equals keeps the
        // two methods consistent.
        int hash = (((((((((this.accessToken != null ? this.accessToken.hashCode() : 0) * 31)
                + this.refreshToken.hashCode()) * 31) + Long.hashCode(this.accessExpireEpoch)) * 31)
                + Long.hashCode(this.subEndEpoch)) * 31)
                + Long.hashCode(this.accountUpdatedAt)) * 31;

        hash = (hash + (this.vpnAuthUsername != null ? this.vpnAuthUsername.hashCode() : 0)) * 31;

        return hash + (this.vpnAuthPassword != null ? this.vpnAuthPassword.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VpnAuthInfo(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken
                + ", accessExpireEpoch=" + this.accessExpireEpoch + ", subEndEpoch=" + this.subEndEpoch
                + ", accountUpdatedAt=" + this.accountUpdatedAt + ", vpnAuthUsername="
                + this.vpnAuthUsername + ", vpnAuthPassword=" + this.vpnAuthPassword + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order must mirror the Parcel constructor exactly. Swapping two writes of the same
        // type would silently swap those values on read rather than fail.
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeLong(this.accessExpireEpoch);
        dest.writeLong(this.subEndEpoch);
        dest.writeLong(this.accountUpdatedAt);
        dest.writeString(this.vpnAuthUsername);
        dest.writeString(this.vpnAuthPassword);
    }

    public AuthInfo(String accessToken, String refreshToken, long accessExpireEpoch,
                    long subEndEpoch, long accountUpdatedAt, String vpnAuthUsername,
                    String vpnAuthPassword) {
        // Only refreshToken is checked; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.accountUpdatedAt = accountUpdatedAt;
        this.vpnAuthUsername = vpnAuthUsername;
        this.vpnAuthPassword = vpnAuthPassword;
    }

    /**
     * Declares no members beyond its constructors, so companion offers nothing to call.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * createFromParcel null-checks its argument and delegates to the Parcel constructor. newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
        @Override
        public AuthInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new AuthInfo(source);
        }

        @Override
        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }

    };

    public static final Companion companion = new Companion(null);
}
