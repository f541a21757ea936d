package vpn.usage;

import jd.DefaultConstructorMarker;
import jd.Intrinsics;

import traffic.VpnDataTransferred;

/**
 * Pairs a VpnDataTransferred with a timestamp. All four counters are read through from the
 * delegate.
 */
public class TimestampedDataTransfer implements VpnDataTransferred {
    private final VpnDataTransferred delegate;
    private final long timestampMillis;

    @Override
    public long getReceivedBytes() {
        return this.delegate.getReceivedBytes();
    }

    @Override
    public long getSentBytes() {
        return this.delegate.getSentBytes();
    }

    @Override
    public long getReceivedPackets() {
        return this.delegate.getReceivedPackets();
    }

    @Override
    public long getSentPackets() {
        return this.delegate.getSentPackets();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the four counters and the timestamp, not the delegate itself. Two different
        // delegates with equal counters and the same time compare equal.
        return (obj instanceof TimestampedDataTransfer) && getReceivedBytes() == ((TimestampedDataTransfer) obj).getReceivedBytes() && getReceivedPackets() == ((TimestampedDataTransfer) obj).getReceivedPackets() && getSentBytes() == ((TimestampedDataTransfer) obj).getSentBytes() && getSentPackets() == ((TimestampedDataTransfer) obj).getSentPackets() && this.timestampMillis == ((TimestampedDataTransfer) obj).timestampMillis;
    }

    @Override
    public int hashCode() {
        // Delegate hash times 31 plus the timestamp hash. For example, delegate hash 2 and
        // timestamp 5 give 67.
        return (this.delegate.hashCode() * 31) + Long.hashCode(this.timestampMillis);
    }

    // When bit 2 of the mask is set, the current time is used as the timestamp.
    public TimestampedDataTransfer(VpnDataTransferred dataTransferred, long timestampMillis, int defaultsMask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored. Mask 3 still takes the current time, while mask 1 keeps the
        // argument.
        this(dataTransferred, (defaultsMask & 2) != 0 ? System.currentTimeMillis() : timestampMillis);
    }

    public TimestampedDataTransfer(VpnDataTransferred vpnDataTransferred, long timestampMillis) {
        Intrinsics.f(vpnDataTransferred, "vpnDataTransferred");
        this.delegate = vpnDataTransferred;
        this.timestampMillis = timestampMillis;
    }
}
