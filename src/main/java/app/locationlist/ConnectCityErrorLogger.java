package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for connectCity, including a failed location save; forwards to Timber.e.
 */
final class ConnectCityErrorLogger extends Lambda implements Function1 {
    public static final ConnectCityErrorLogger INSTANCE = new ConnectCityErrorLogger();

    ConnectCityErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
