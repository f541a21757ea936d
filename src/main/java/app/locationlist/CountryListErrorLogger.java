package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for the first country list load in subscribeCountryList; forwards to nf.a_2.a.c.
 */
final class CountryListErrorLogger extends Lambda implements Function1 {
    public static final CountryListErrorLogger INSTANCE = new CountryListErrorLogger();

    CountryListErrorLogger() {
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
