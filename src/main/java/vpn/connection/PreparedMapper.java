package vpn.connection;

import failures.NotPreparedException;

import id.Function1;

import jd.Intrinsics;
import jd.Lambda;

import wb.Completable;
import wb.CompletableSource;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
final class PreparedMapper extends Lambda implements Function1 {
    public static final PreparedMapper INSTANCE = new PreparedMapper();

    PreparedMapper() {
        super(1);
    }

    public final CompletableSource mapPrepared(Boolean isPrepared) {
        Intrinsics.f(isPrepared, "isPrepared");
        // true maps to Completable.e(). false maps to Completable.error carrying
        // NotPreparedException.
        if (isPrepared) {
            return Completable.e();
        }
        return Completable.error(new NotPreparedException());
    }

    @Override
    public Object invoke(Object o) {
        return mapPrepared((Boolean) o);
    }
}
