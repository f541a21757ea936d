/*
 * Holds an immutable account snapshot (email, status and type codes, remember-me flag,
 * subscription end, uid and brazeId) and carries it across Android Parcels. writeToParcel writes
 * the seven values in a fixed order, and the Parcel constructor reads them back in exactly that
 * order, so the two must always change together. On reading, null strings become empty, which lets
 * a null email pass the main constructor's non-null check. equals, hashCode and toString cover all
 * seven fields, and CREATOR is the hook Android uses to rebuild instances.
 */
package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountInfo implements Parcelable {
    private final String email;
    private final int accountStatus;
    private final int accountType;
    private final boolean isRememberMe;
    private final long subscriptionEnd;

    private final String uid;
    private final String brazeId;

    public final long getSubscriptionEnd() {
        return this.subscriptionEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads values in writeToParcel's order: string, int, int, int, long, string, string. The flag
     * arrives as an int, and any nonzero value means true. Because orEmpty maps null to "", an
     * instance written with a null uid or brazeId is read back with empty strings in those fields.
     */
    public AccountInfo(Parcel source) {
        this(
                orEmpty(checkedSource(source).readString()),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readLong(),
                orEmpty(source.readString()),
                orEmpty(source.readString())
        );
    }

    /**
     * Java allows no statement before this(...), so the null check runs inside the first argument
     * expression, before anything is read from the Parcel.
     */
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
        if (!(o instanceof AccountInfo)) return false;

        AccountInfo other = (AccountInfo) o;

        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        if (this.accountStatus != other.accountStatus) return false;
        if (this.accountType != other.accountType) return false;
        if (this.isRememberMe != other.isRememberMe) return false;
        if (this.subscriptionEnd != other.subscriptionEnd) return false;
        if (!Intrinsics.areEqual(this.uid, other.uid)) return false;
        if (!Intrinsics.areEqual(this.brazeId, other.brazeId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals' order with the multiply-by-31 scheme. email is hashed
        // directly because the main constructor rejects null there, while a null uid or brazeId
        // counts as 0.
        int hash = ((((this.email.hashCode() * 31) + this.accountStatus) * 31)
                + this.accountType) * 31;

        hash = (hash + Boolean.hashCode(this.isRememberMe)) * 31;

        hash = (hash + Long.hashCode(this.subscriptionEnd)) * 31;

        hash = (hash + (this.uid != null ? this.uid.hashCode() : 0)) * 31;

        return hash + (this.brazeId != null ? this.brazeId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VpnAccountInfo(accountEmail=" + this.email + ", accountStatus="
                + this.accountStatus + ", accountType=" + this.accountType + ", isRememberMe="
                + this.isRememberMe + ", subscriptionEnd=" + this.subscriptionEnd + ", uid="
                + this.uid + ", brazeId=" + this.brazeId + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.email);
        dest.writeInt(this.accountStatus);
        dest.writeInt(this.accountType);
        // Encodes the flag as 1 or 0, which matches the != 0 test on read.
        dest.writeInt(isRememberMe ? 1 : 0);
        dest.writeLong(this.subscriptionEnd);
        dest.writeString(this.uid);
        dest.writeString(this.brazeId);
    }

    /**
     * Only accountEmail must be non-null; uid and brazeId may be null.
     */
    public AccountInfo(String accountEmail, int accountStatus, int accountType, boolean isRememberMe,
                       long subscriptionEnd, String uid, String brazeId) {
        Intrinsics.checkNotNullParameter(accountEmail, "accountEmail");

        this.email = accountEmail;
        this.accountStatus = accountStatus;
        this.accountType = accountType;
        this.isRememberMe = isRememberMe;
        this.subscriptionEnd = subscriptionEnd;
        this.uid = uid;
        this.brazeId = brazeId;
    }

    public static final class AccountInfoCreator implements Parcelable.Creator {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AccountInfo(parcel);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }

        private AccountInfoCreator() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; CREATOR passes null.
         */
        public AccountInfoCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Android looks up a public static field named CREATOR when unparcelling, so this name and
     * these modifiers must stay as they are.
     */
    public static final AccountInfoCreator CREATOR = new AccountInfoCreator(null);
}
