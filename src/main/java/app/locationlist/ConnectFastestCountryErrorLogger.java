package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for connectFastestCountry, including a failed location save; forwards to
 * nf.a_2.a.c.
 */
final class ConnectFastestCountryErrorLogger extends Lambda implements Function1 {
    public static final ConnectFastestCountryErrorLogger INSTANCE = new ConnectFastestCountryErrorLogger();

    ConnectFastestCountryErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        nf.a_2.a.c(e);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
