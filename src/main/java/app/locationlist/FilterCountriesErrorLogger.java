package app.locationlist;

import id.Function1;

import jd.Lambda;

import vc.Unit;

/**
 * Error handler for filterCountries; sends the throwable to nf.a_2.a.c and returns Unit.
 */
final class FilterCountriesErrorLogger extends Lambda implements Function1 {
    public static final FilterCountriesErrorLogger INSTANCE = new FilterCountriesErrorLogger();

    FilterCountriesErrorLogger() {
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
