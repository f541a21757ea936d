/*
 * Kotlin Function1 with a shared INSTANCE, used as the error callback of the token refresh in
 * MainPresenterImpl.start(); it logs the Throwable with a fixed Timber message and returns Unit,
 * leaving presenter state unchanged.
 */
package vpn.autoconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class RefreshTokenErrorLogger extends Lambda implements Function1 {
    public static final RefreshTokenErrorLogger INSTANCE = new RefreshTokenErrorLogger();

    RefreshTokenErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.logRefreshTokenError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logRefreshTokenError(Throwable it) {
        Timber.e(it, "Error scheduling refresh token");
    }
}
