package app.message;

import jd.g_2;
import jd.k_2;

import logmessage.Message;

public final class TimedMessage implements Message {

    private final long timestampMillis;
    private final String message;

    public TimedMessage(long timestampMillis, String msg) {
        k_2.f(msg, "msg");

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

    /**
     * If bit 0 of mask is set, the timestamp argument is ignored and the current time is used. For
     * example, mask 1 gives System.currentTimeMillis().
     */
    public TimedMessage(long timestampMillis, String msg, int mask, g_2 marker) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : timestampMillis, msg);
    }
}
