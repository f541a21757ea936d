/*
 * Singleton error handler for updateConnection that logs the Throwable at Timber debug level. The
 * presenter's connection keeps the local edit, since nothing reverts it.
 */
package app.settings;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class UpdateErrorLogger extends Lambda implements Function1 {
    public final static UpdateErrorLogger instance = new UpdateErrorLogger();

    UpdateErrorLogger() {
        super(1);
    }

    public final void logUpdateError(Throwable it) {
        Timber.d(it, "Error updating settings");
    }

    @Override
    public Object invoke(Object p1) {
        logUpdateError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
