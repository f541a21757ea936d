/*
 * A singleton error callback for the settings subscription in observeConnectionRequests. It logs
 * at debug level, so a failed settings read leaves the requested-location display unchanged.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class StateErrorLogger extends Lambda implements Function1 {
    public static final StateErrorLogger INSTANCE = new StateErrorLogger();

    public final void logStateError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error showing state");
    }

    @Override
    public Object invoke(Object value) {
        this.logStateError((Throwable)value);
        return Unit.INSTANCE;
    }

    StateErrorLogger() {
        super(1);
    }
}
