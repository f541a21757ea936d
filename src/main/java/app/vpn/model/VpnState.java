/*
 * Immutable snapshot of a connection state code, a description and a DataUsage record, compared
 * and hashed on all three. The constructor rejects a null description or record, so equals and
 * hashCode never meet a null.
 */
package app.vpn.model;

import kotlin.jvm.internal.Intrinsics;

public final class VpnState {
    public static final Companion Companion = new Companion();
    
    private final int connectionState;
    private final String connectionDescription;
    /**
     * Equality and hashing of the whole state lean on DataUsage's own equals and hashCode.
     */
    private final DataUsage dataUsageRecord;

    public VpnState(int i, String str, DataUsage dataUsage) {
        // The int state code is not checked; any value is stored as given.
        Intrinsics.checkNotNullParameter(str, "connectionDescription");
        Intrinsics.checkNotNullParameter(dataUsage, "dataUsageRecord");
        this.connectionState = i;
        this.connectionDescription = str;
        this.dataUsageRecord = dataUsage;
    }

    @Override
    public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VpnState)) {
			return false;
		}
		VpnState vpnState = (VpnState) obj;
		if (this.connectionState != vpnState.connectionState) {
			return false;
		}
		if (!Intrinsics.areEqual(this.connectionDescription, vpnState.connectionDescription)) {
			return false;
		}
		return Intrinsics.areEqual(this.dataUsageRecord, vpnState.dataUsageRecord);
    }

    public final int getConnectionState() {
        return this.connectionState;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31 in the order equals compares them, e.g.
        // state 2 contributes 2 * 31 * 31 before the other two hashes are added in.
        return (((this.connectionState * 31) + this.connectionDescription.hashCode()) * 31) + this.dataUsageRecord.hashCode();
    }

    public String toString() {
        return "VpnState(connectionState=" + this.connectionState + ", connectionDescription=" + this.connectionDescription + ", dataUsageRecord=" + this.dataUsageRecord + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
