package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for the first country list load in subscribeCountryList; forwards to Timber.e.
 */
final class CountryListErrorLogger extends Lambda implements Function1 {
    public static final CountryListErrorLogger INSTANCE = new CountryListErrorLogger();

    CountryListErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
