/*
 * Keeps three fixed-length histories of long values, each in a synchronized LinkedList. start()
 * fills all three with size zeros and records the start time, but only on the first call after
 * construction or after stop(). stop() zeroes the lists again and clears the started flag, so the
 * next start() resets once more.
 */
package app.vpn.config;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RateWindow {
    private final int size;

    @NotNull
    private final List<Long> primary;

    @NotNull
    private final List<Long> secondary;

    @NotNull
    private final List<Long> history;
    private long startTime;
    private boolean started;

    public RateWindow(int size) {
        this.size = size;
        List<Long> primary = Collections.synchronizedList(new LinkedList());
        Intrinsics.checkNotNullExpressionValue(primary, "synchronizedList(...)");

        this.primary = primary;
        List<Long> secondary = Collections.synchronizedList(new LinkedList());
        Intrinsics.checkNotNullExpressionValue(secondary, "synchronizedList(...)");

        this.secondary = secondary;
        List<Long> history = Collections.synchronizedList(new LinkedList());
        Intrinsics.checkNotNullExpressionValue(history, "synchronizedList(...)");

        this.history = history;
    }

    /**
     * Appends the value, then trims from the head until at most size items remain, so the oldest
     * values drop first. For example, size 3 with [1, 2, 3] plus 4 gives [2, 3, 4].
     */
    private final void appendLimited(long value, List<Long> list) {
        list.add(value);
        while(list.size() > this.size) {
            list.remove(0);
        }
    }

    private final void reset() {
        this.primary.clear();
        this.secondary.clear();
        this.history.clear();

        // Afterwards each list holds exactly size zeros, and a size of 0 or less leaves all three
        // empty.
        for(int i = 0; i < this.size; ++i) {
            this.primary.add(0L);
            this.secondary.add(0L);
        }

        while(this.history.size() < this.size) {
            this.appendLimited(0, this.history);
        }

    }

    public final void start() {
        if(!this.started) {
            reset();
            this.startTime = System.currentTimeMillis();
            this.started = true;
        }
    }

    /**
     * startTime is left as it was; only the next start() overwrites it.
     */
    public final void stop() {
        reset();

        this.started = false;
    }

    // Default-arguments constructor: bit 0 of the mask selects the default size of 20.
    public RateWindow(int size, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 20 : size);
    }
}
