package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for connectCity, including a failed location save; forwards to nf.a_2.a.c.
 */
final class ConnectCityErrorLogger extends Lambda implements Function1 {
    public static final ConnectCityErrorLogger INSTANCE = new ConnectCityErrorLogger();

    ConnectCityErrorLogger() {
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
