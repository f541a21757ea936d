/*
 * Turns a Boolean preparation flag into an RxJava CompletableSource and works as a one-argument
 * Kotlin function. One shared INSTANCE is used by VpnConnector's prepare check.
 */
package vpn.connection;

import vpn.errors.NotPreparedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

final class PreparedMapper extends Lambda implements Function1 {
    public static final PreparedMapper INSTANCE = new PreparedMapper();

    PreparedMapper() {
        super(1);
    }

    public final CompletableSource mapPrepared(Boolean isPrepared) {
        // A null flag fails here before unboxing.
        Intrinsics.checkNotNullParameter(isPrepared, "isPrepared");
        // true maps to Completable.complete(). false maps to Completable.error carrying
        // NotPreparedException.
        if (isPrepared) {
            return Completable.complete();
        }
        return Completable.error(new NotPreparedException());
    }

    @Override
    public Object invoke(Object o) {
        // The cast means only Boolean arguments are accepted; anything else throws
        // ClassCastException.
        return mapPrepared((Boolean) o);
    }
}
