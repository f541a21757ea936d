/*
 * Singleton Function1 that logs, at Timber debug level, the Throwable from a failed
 * disconnect-then-logout chain in SettingsPresenterImpl.
 */
package app.settings;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class LogoutErrorLogger extends Lambda implements Function1 {
    public final static LogoutErrorLogger instance = new LogoutErrorLogger();

    LogoutErrorLogger() {
        super(1);
    }

    public final void logLogoutError(Throwable p0) {
        Timber.d(p0, "Error while login out");
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Throwable argument throws ClassCastException at this cast.
        logLogoutError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
