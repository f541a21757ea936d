package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for connectFastest when saving the fastest location fails; forwards to Timber.e.
 */
final class ConnectFastestErrorLogger extends Lambda implements Function1 {
    public static final ConnectFastestErrorLogger INSTANCE = new ConnectFastestErrorLogger();

    ConnectFastestErrorLogger() {
        super(1);
    }

    public final void log(Throwable th) {
        timber.log.Timber.e(th);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
