/*
 * Immutable log entry that pairs a non-null message with a millisecond timestamp and exposes both
 * through the IVpnLog getters. A second constructor follows Kotlin's default-argument convention:
 * when bit 1 of the mask is set, it ignores the passed timestamp and uses the current time.
 */
package app.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cyvano.vpn.module.common.api.IVpnLog;

public final class TimedMessage implements IVpnLog {

    private final long timestampMillis;
    private final String message;

    public TimedMessage(long timestampMillis, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        this.timestampMillis = timestampMillis;
        this.message = msg;
    }

    @Override
    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public TimedMessage(long timestampMillis, String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : timestampMillis, msg);
    }
}
