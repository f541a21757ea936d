/*
 * Maps a subscription end time in seconds to a Single holding true only when an end is set and
 * already lies in the past.
 */
package session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

final class SubscriptionExpiredMapper extends Lambda implements Function1 {

    public static final SubscriptionExpiredMapper INSTANCE = new SubscriptionExpiredMapper();

    SubscriptionExpiredMapper() {
        super(1);
    }

    public final SingleSource invoke(Long subscriptionEnd) {
        Intrinsics.checkNotNullParameter(subscriptionEnd, "subscriptionEnd");
        // Seconds are scaled to milliseconds to compare with currentTimeMillis, e.g. 5 becomes
        // 5000.
        long longValue = subscriptionEnd.longValue() * ((long) 1000);
        long currentTimeMillis = System.currentTimeMillis();
        boolean z10 = false;
        // Zero means no end, so it never counts as expired; an end equal to the current time does
        // not count as expired either.
        if (longValue != 0 && longValue < currentTimeMillis) {
            z10 = true;
        }
        return Single.just(z10);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Long) obj);
    }
}
