package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for the connection check in connectItem; forwards the throwable to Timber.e.
 */
final class ConnectItemErrorLogger extends Lambda implements Function1 {
    public static final ConnectItemErrorLogger INSTANCE = new ConnectItemErrorLogger();

    ConnectItemErrorLogger() {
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
