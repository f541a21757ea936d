/*
 * Logs errors from the disconnect subscription; the shared INSTANCE's invoke casts its argument to
 * Throwable, passes it to Timber.e and returns Unit.
 */
package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DisconnectErrorLogger extends Lambda implements Function1 {
    public static final DisconnectErrorLogger INSTANCE = new DisconnectErrorLogger();

    DisconnectErrorLogger() {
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
