package app.presenter;

import id.Function1;

import jd.Lambda;

import nf.Timber;

import vc.Unit;

/**
 * Error handler for the notification permission stream. It logs and returns Unit to fit Function1.
 */
final class PermissionErrorLogger extends Lambda implements Function1 {
    public static final PermissionErrorLogger INSTANCE = new PermissionErrorLogger();

    public final void logPermissionError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error obtaining notification permission");
    }

    @Override
    public Object invoke(Object value) {
        this.logPermissionError((Throwable)value);
        return Unit.INSTANCE;
    }

    PermissionErrorLogger() {
        super(1);
    }
}
