/*
 * Wraps an IVpnDataTransferred together with a millisecond timestamp. The four counters are
 * forwarded to the wrapped object, and the timestamp adds to equality and hashing only. Two
 * instances are equal when all four counters read the same and their timestamps match, even if
 * they wrap different objects.
 */
package vpn.usage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;

public class TimestampedDataTransfer implements IVpnDataTransferred {
    private final IVpnDataTransferred delegate;
    private final long timestampMillis;

    @Override
    public long getDown() {
        return this.delegate.getDown();
    }

    @Override
    public long getUp() {
        return this.delegate.getUp();
    }

    @Override
    public long getDownDiff() {
        return this.delegate.getDownDiff();
    }

    @Override
    public long getUpDiff() {
        return this.delegate.getUpDiff();
    }

    @Override
    public boolean equals(Object obj) {
        // Counters are read through the delegates at call time, so the result follows whatever
        // they currently report. An object of any other IVpnDataTransferred type is never equal.
        return (obj instanceof TimestampedDataTransfer) && getDown() == ((TimestampedDataTransfer) obj).getDown() && getDownDiff() == ((TimestampedDataTransfer) obj).getDownDiff() && getUp() == ((TimestampedDataTransfer) obj).getUp() && getUpDiff() == ((TimestampedDataTransfer) obj).getUpDiff() && this.timestampMillis == ((TimestampedDataTransfer) obj).timestampMillis;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the four counters and the timestamp, multiplying by 31 at each
        // step, so it agrees with equals.
        return ((((Long.hashCode(getDown()) * 31 + Long.hashCode(getDownDiff())) * 31 + Long.hashCode(getUp())) * 31 + Long.hashCode(getUpDiff())) * 31) + Long.hashCode(this.timestampMillis);
    }

    // When bit 2 of the mask is set, the current time is used as the timestamp.
    public TimestampedDataTransfer(IVpnDataTransferred dataTransferred, long timestampMillis, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 2 or 3 ignores the timestamp argument and reads
        // System.currentTimeMillis(), while mask 0 or 1 keeps it. The marker argument is never
        // used.
        this(dataTransferred, (defaultsMask & 2) != 0 ? System.currentTimeMillis() : timestampMillis);
    }

    public TimestampedDataTransfer(IVpnDataTransferred vpnDataTransferred, long timestampMillis) {
        // Only the delegate is null-checked; the timestamp may be any long, including 0 or a
        // negative value.
        Intrinsics.checkNotNullParameter(vpnDataTransferred, "vpnDataTransferred");
        this.delegate = vpnDataTransferred;
        this.timestampMillis = timestampMillis;
    }
}
