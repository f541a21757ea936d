package app.presenter;

import id.Function1;

import jd.Lambda;

import nf.Timber;

import vc.Unit;

/**
 * Logs errors from the connected server stream subscribed in observeLocationInfo.
 */
final class ConnectedServerErrorLogger extends Lambda implements Function1 {
    public static final ConnectedServerErrorLogger INSTANCE =
        new ConnectedServerErrorLogger();

    public final void logConnectedServerError(Throwable throwable) {
        Timber.Forest.d(throwable, "Unknown error when obtaining connected server");
    }

    @Override
    public Object invoke(Object value) {
        this.logConnectedServerError((Throwable)value);
        return Unit.INSTANCE;
    }

    ConnectedServerErrorLogger() {
        super(1);
    }
}
