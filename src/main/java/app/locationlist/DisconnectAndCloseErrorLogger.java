package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for disconnectAndClose; onErrorComplete turns disconnect failures into completion
 * before they reach it.
 */
final class DisconnectAndCloseErrorLogger extends Lambda implements Function1 {
    public static final DisconnectAndCloseErrorLogger INSTANCE = new DisconnectAndCloseErrorLogger();

    DisconnectAndCloseErrorLogger() {
        super(1);
    }

    public final void log(Throwable th) {
        nf.a_2.a.c(th);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
