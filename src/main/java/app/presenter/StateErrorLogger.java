package app.presenter;

import id.Function1;

import jd.Lambda;

import nf.Timber;

import vc.Unit;

/**
 * Logs errors from the settings stream that drives the requested-location label.
 */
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
