/*
 * Shared function object for Kotlin-style error callbacks: invoke casts its argument to Throwable,
 * logs it through log, and returns Unit.
 */
package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for connectFastestCountry, including a failed location save; forwards to
 * Timber.e.
 */
final class ConnectFastestCountryErrorLogger extends Lambda implements Function1 {
    public static final ConnectFastestCountryErrorLogger INSTANCE = new ConnectFastestCountryErrorLogger();

    ConnectFastestCountryErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException, so log is not reached.
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
