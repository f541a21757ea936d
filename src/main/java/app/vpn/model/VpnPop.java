package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.entity.PopJoin;
import app.model.PointOfPresence;
import kotlin.jvm.internal.Intrinsics;

public final class VpnPop implements Parcelable {
    public static final Companion Companion = new Companion();

    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;
	private final int serverCount;

    /**
     * Only the four strings are null-checked, which is what lets equals and hashCode dereference
     * them without guards; the coordinates and the count accept any value.
     */
    public VpnPop(String str, String str2, String str3, String str4, double d, double d2, int i) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "city");
        Intrinsics.checkNotNullParameter(str3, "country");
        Intrinsics.checkNotNullParameter(str4, "countryCode");
        this.name = str;
        this.city = str2;
        this.country = str3;
        this.countryCode = str4;
        this.latitude = d;
        this.longitude = d2;
		this.serverCount = i;
    }

	// Reads the fields in the order writeToParcel writes them; missing strings become empty.
	public VpnPop(Parcel source) {
		// Java evaluates these arguments left to right, so checkedSource runs before any read and
		// each read consumes the next field in written order; the later reads reuse the same
		// reference and need no check of their own.
		this(orEmpty(checkedSource(source).readString()), orEmpty(source.readString()), orEmpty(source.readString()), orEmpty(source.readString()), source.readDouble(), source.readDouble(), source.readInt());
	}

	private static Parcel checkedSource(Parcel source) {
		Intrinsics.checkNotNullParameter(source, "source");
		return source;
	}

	/**
	 * Turns a null string read from a Parcel into "" so the non-null rule of the main constructor
	 * still holds after unmarshalling.
	 */
	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}

	@Override
	public int describeContents() {
		// 0 tells Android the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VpnPop)) {
			return false;
		}
		VpnPop vpnPop = (VpnPop) obj;
		if (!Intrinsics.areEqual(this.name, vpnPop.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.city, vpnPop.city)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.country, vpnPop.country)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.countryCode, vpnPop.countryCode)) {
			return false;
		}
		// Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
		// matches Double.hashCode and keeps equal objects hashing alike.
		if (Double.compare(this.latitude, vpnPop.latitude) != 0) {
			return false;
		}
		if (Double.compare(this.longitude, vpnPop.longitude) != 0) {
			return false;
		}
		return this.serverCount == vpnPop.serverCount;
	}

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them; int overflow
        // simply wraps, and none of the strings can be null because the constructors reject or
        // replace null.
        return (((((((((((this.name.hashCode() * 31) + this.city.hashCode()) * 31) + this.country.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + this.serverCount;
    }

    public String toString() {
        return "VpnPop(name=" + this.name + ", city=" + this.city + ", country=" + this.country + ", countryCode=" + this.countryCode + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", serverCount=" + this.serverCount + ")";
    }

    public final PointOfPresence toDomainPop() {
        // serverCount has no builder call here, so two pops that differ only in serverCount map to
        // equal-looking domain values.
        return PointOfPresence.builder().name(this.name).city(this.city).country(this.country).countryCode(this.countryCode).latitude(this.latitude).longitude(this.longitude).build();
    }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "dest");
		// The order of these writes is the contract with the Parcel constructor; reordering or
		// adding a field here without changing both sides misreads every field that follows.
		parcel.writeString(this.name);
		parcel.writeString(this.city);
		parcel.writeString(this.country);
		parcel.writeString(this.countryCode);
		parcel.writeDouble(this.latitude);
		parcel.writeDouble(this.longitude);
		parcel.writeInt(this.serverCount);
	}

	/**
	 * Has no members; it only backs the static Companion field.
	 */
	public static final class Companion {
        private Companion() {
        }
    }

	/**
	 * Android finds this static CREATOR field by reflection when it unmarshals a VpnPop, so it
	 * must stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<VpnPop> CREATOR = new Parcelable.Creator<VpnPop>() {
		@Override // android.os.Parcelable.Creator
		public VpnPop createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "source");
			return new VpnPop(parcel);
		}

		@Override // android.os.Parcelable.Creator
		public VpnPop[] newArray(int i) {
			// Returns an array of i null slots; Android fills it.
			return new VpnPop[i];
		}
	};

	public VpnPop(PopJoin popJoin) {
		// checkedPop runs once per argument, so the null check and getPop() repeat seven times;
		// the server count comes from the join itself, not from the pop it wraps.
		this(checkedPop(popJoin).getPop().getName(), checkedPop(popJoin).getPop().getCity(), checkedPop(popJoin).getPop().getCountry(), checkedPop(popJoin).getPop().getCountryCode(), checkedPop(popJoin).getPop().getLatitude(), checkedPop(popJoin).getPop().getLongitude(), checkedPop(popJoin).getServerCount());
	}

	/**
	 * Returns its argument unchanged so the null check can sit inside the this(...) call, where no
	 * statement may come first.
	 */
	private static PopJoin checkedPop(PopJoin popJoin) {
		Intrinsics.checkNotNullParameter(popJoin, "popJoin");
		return popJoin;
	}
}
