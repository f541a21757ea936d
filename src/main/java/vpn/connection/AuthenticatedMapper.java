package vpn.connection;

import failures.NotAuthenticatedException;

import id.Function1;

import jd.Intrinsics;
import jd.Lambda;

import wb.Completable;
import wb.CompletableSource;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
final class AuthenticatedMapper extends Lambda implements Function1 {
    public static final AuthenticatedMapper INSTANCE = new AuthenticatedMapper();

    AuthenticatedMapper() {
        super(1);
    }

    public final CompletableSource mapAuthenticated(Boolean isAuthenticated) {
        Intrinsics.f(isAuthenticated, "isAuthenticated");
        // true maps to Completable.e(). false maps to Completable.error carrying
        // NotAuthenticatedException.
        if (isAuthenticated) {
            return Completable.e();
        }
        return Completable.error(new NotAuthenticatedException());
    }

    @Override
    public Object invoke(Object o) {
        return mapAuthenticated((Boolean) o);
    }
}
