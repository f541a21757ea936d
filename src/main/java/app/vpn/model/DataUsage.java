/*
 * Immutable reading of byte counters: totals sent and received plus the change in each. It is
 * built either from four raw values or by copying a TimestampedDataTransfer. equals and hashCode
 * compare all four longs.
 */
package app.vpn.model;

import kotlin.jvm.internal.Intrinsics;
import vpn.usage.TimestampedDataTransfer;

public final class DataUsage {
    private final long upBytes;
    private final long upBytesDiff;
    private final long downBytes;
    private final long downBytesDiff;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataUsage)) return false;

        DataUsage other = (DataUsage) o;
        if (this.upBytes != other.upBytes) return false;
        if (this.upBytesDiff != other.upBytesDiff) return false;
        if (this.downBytes != other.downBytes) return false;
        if (this.downBytesDiff != other.downBytesDiff) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four longs in equals' order with the multiply-by-31 scheme, using
        // Long.hashCode for each.
        return ((((Long.hashCode(this.upBytes) * 31)
                + Long.hashCode(this.upBytesDiff)) * 31)
                + Long.hashCode(this.downBytes)) * 31
                + Long.hashCode(this.downBytesDiff);
    }

    @Override
    public String toString() {
        return "VpnDataUsage(upBytes=" + this.upBytes + ", upBytesDiff=" + this.upBytesDiff
                + ", downBytes=" + this.downBytes + ", downBytesDiff=" + this.downBytesDiff + ")";
    }

    /**
     * Stores the values as given, with no sign or ordering checks, so a diff larger than its total
     * is accepted.
     */
    public DataUsage(long upBytes, long upBytesDiff, long downBytes, long downBytesDiff) {
        this.upBytes = upBytes;
        this.upBytesDiff = upBytesDiff;
        this.downBytes = downBytes;
        this.downBytesDiff = downBytesDiff;
    }

    /**
     * Copies the record's totals and diffs.
     */
    public DataUsage(TimestampedDataTransfer dataUsageRecord) {
        // The null check runs before any of the four getter calls on the record.
        Intrinsics.checkNotNullParameter(dataUsageRecord, "dataUsageRecord");

        this.upBytes = dataUsageRecord.getUp();
        this.upBytesDiff = dataUsageRecord.getUpDiff();
        this.downBytes = dataUsageRecord.getDown();
        this.downBytesDiff = dataUsageRecord.getDownDiff();
    }
}
