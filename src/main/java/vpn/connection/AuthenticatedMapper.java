/*
 * Turns a Boolean authentication flag into an RxJava CompletableSource and works as a one-argument
 * Kotlin function. One shared INSTANCE is passed to flatMapCompletable by VpnConnector.
 */
package vpn.connection;

import vpn.errors.NotAuthenticatedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

final class AuthenticatedMapper extends Lambda implements Function1 {
    public static final AuthenticatedMapper INSTANCE = new AuthenticatedMapper();

    AuthenticatedMapper() {
        // The value 1 passed to Lambda is this function's arity.
        super(1);
    }

    public final CompletableSource mapAuthenticated(Boolean isAuthenticated) {
        // A null flag fails here before unboxing, so the if statement below never sees null.
        Intrinsics.checkNotNullParameter(isAuthenticated, "isAuthenticated");
        // true maps to Completable.complete(). false maps to Completable.error carrying
        // NotAuthenticatedException.
        if (isAuthenticated) {
            return Completable.complete();
        }
        return Completable.error(new NotAuthenticatedException());
    }

    @Override
    public Object invoke(Object o) {
        // The unchecked cast means a non-Boolean argument fails with ClassCastException before
        // mapAuthenticated is reached.
        return mapAuthenticated((Boolean) o);
    }
}
