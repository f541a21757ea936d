package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for the country list refresh after the rows are loaded; forwards to nf.a_2.a.c.
 */
final class CountryListRefreshErrorLogger extends Lambda implements Function1 {
    public static final CountryListRefreshErrorLogger INSTANCE = new CountryListRefreshErrorLogger();

    CountryListRefreshErrorLogger() {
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
