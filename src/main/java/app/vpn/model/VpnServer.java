package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.entity.ServerEntity;
import app.model.ServerStatus;
import kotlin.jvm.internal.Intrinsics;

public final class VpnServer implements Parcelable {
    public static final Companion Companion = new Companion();

    private final int capacity;
    private final String ipAddress;
    private final boolean isInMaintenance;
    private final String name;
    private final String popName;
    private final long scheduledMaintenance;

    /**
     * Only the three strings are null-checked; the flag, the long and capacity take any value.
     */
    public VpnServer(String str, String str2, String str3, boolean z, long j, int i) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "popName");
        Intrinsics.checkNotNullParameter(str3, "ipAddress");
        this.name = str;
        this.popName = str2;
        this.ipAddress = str3;
        this.isInMaintenance = z;
        this.scheduledMaintenance = j;
        this.capacity = i;
    }

    // Reads the fields in the order writeToParcel writes them; missing strings become empty.
    public VpnServer(Parcel source) {
        // The maintenance flag travels as an int: 1 reads back as true and any other value as
        // false, which pairs with the 1/0 write in writeToParcel.
        this(orEmpty(checkedSource(source).readString()), orEmpty(source.readString()), orEmpty(source.readString()), 1 == source.readInt(), source.readLong(), source.readInt());
    }

    private static Parcel checkedSource(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int describeContents() {
		return 0;
    }

    @Override
    public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VpnServer)) {
			return false;
		}
		VpnServer vpnServer = (VpnServer) obj;
		if (!Intrinsics.areEqual(this.name, vpnServer.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.popName, vpnServer.popName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.ipAddress, vpnServer.ipAddress)) {
			return false;
		}
		if (this.isInMaintenance != vpnServer.isInMaintenance) {
			return false;
		}
		if (this.scheduledMaintenance != vpnServer.scheduledMaintenance) {
			return false;
		}
		return this.capacity == vpnServer.capacity;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 or 1237 and Long.hashCode folds the high and low 32 bits;
        // the factors follow the field order that equals checks.
        return (((((((((this.name.hashCode() * 31) + this.popName.hashCode()) * 31) + this.ipAddress.hashCode()) * 31) + Boolean.hashCode(this.isInMaintenance)) * 31) + Long.hashCode(this.scheduledMaintenance)) * 31) + this.capacity;
    }

    public String toString() {
        return "VpnServer(name=" + this.name + ", popName=" + this.popName + ", ipAddress=" + this.ipAddress + ", isInMaintenance=" + this.isInMaintenance + ", scheduledMaintenance=" + this.scheduledMaintenance + ", capacity=" + this.capacity + ")";
    }

    public final ServerStatus toDomainServer() {
        // available is always set to true, whatever the maintenance flag says, and capacity is not
        // passed on.
        return ServerStatus.builder().available(true).ipAddress(this.ipAddress).inMaintenance(this.isInMaintenance).name(this.name).pop(this.popName).scheduledMaintenance(this.scheduledMaintenance).build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "dest");
		parcel.writeString(this.name);
		parcel.writeString(this.popName);
		parcel.writeString(this.ipAddress);
		// Writes true as 1 and false as 0 so the reader's 1 == readInt() test restores it.
		parcel.writeInt(this.isInMaintenance ? 1 : 0);
		parcel.writeLong(this.scheduledMaintenance);
		parcel.writeInt(this.capacity);
    }

    public static final class Companion {
        private Companion() {
        }
    }

	/**
	 * Android looks this field up by reflection to unmarshal a VpnServer, so its name and static
	 * modifier must stay.
	 */
	public static final Parcelable.Creator<VpnServer> CREATOR = new Parcelable.Creator<VpnServer>() {
		@Override // android.os.Parcelable.Creator
		public VpnServer createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "source");
			return new VpnServer(parcel);
		}

		@Override // android.os.Parcelable.Creator
		public VpnServer[] newArray(int i) {
			return new VpnServer[i];
		}
	};

    public VpnServer(ServerEntity serverEntity) {
		// Capacity comes from the entity, while the other five values come from its inner server;
		// checkedServer runs for every argument, so getServer() is fetched six times.
		this(checkedServer(serverEntity).getServer().getName(), checkedServer(serverEntity).getServer().getPop(), checkedServer(serverEntity).getServer().getIpAddress(), checkedServer(serverEntity).getServer().isInMaintenance(), checkedServer(serverEntity).getServer().getScheduledMaintenance(), checkedServer(serverEntity).getCapacity());
    }

    /**
     * Returns the argument unchanged so the null check can run inside the this(...) call; the name
     * it reports on failure is "serverJoin".
     */
    private static ServerEntity checkedServer(ServerEntity serverEntity) {
        Intrinsics.checkNotNullParameter(serverEntity, "serverJoin");
        return serverEntity;
    }
}
