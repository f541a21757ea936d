package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for connectFastest when saving the fastest location fails; forwards to nf.a_2.a.c.
 */
final class ConnectFastestErrorLogger extends Lambda implements Function1 {
    public static final ConnectFastestErrorLogger INSTANCE = new ConnectFastestErrorLogger();

    ConnectFastestErrorLogger() {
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
