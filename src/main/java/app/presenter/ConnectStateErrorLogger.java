package app.presenter;

import id.Function1;

import jd.Lambda;

import nf.Timber;

import vc.Unit;

/**
 * Logs errors from the VPN state stream subscribed in observeConnectionState.
 */
final class ConnectStateErrorLogger extends Lambda implements Function1 {
    public static final ConnectStateErrorLogger INSTANCE = new ConnectStateErrorLogger();

    public final void logConnectStateError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error while reading connect state");
    }

    @Override
    public Object invoke(Object value) {
        this.logConnectStateError((Throwable)value);
        return Unit.INSTANCE;
    }

    ConnectStateErrorLogger() {
        super(1);
    }
}
