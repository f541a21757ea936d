/*
 * Singleton Kotlin Function1 that logs a failed settings load at Timber debug level.
 * SettingsPresenterImpl passes it as the error handler of its load request.
 */
package app.settings;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class LoadErrorLogger extends Lambda implements Function1 {
    public final static LoadErrorLogger instance = new LoadErrorLogger();

    LoadErrorLogger() {
        super(1);
    }

    public final void logLoadError(Throwable it) {
        Timber.d(it, "Error getting settings");
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Throwable or the cast throws, and Unit is returned as Function1
        // requires.
        logLoadError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
