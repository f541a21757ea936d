package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for the country list refresh after the rows are loaded; forwards to Timber.e.
 */
final class CountryListRefreshErrorLogger extends Lambda implements Function1 {
    public static final CountryListRefreshErrorLogger INSTANCE = new CountryListRefreshErrorLogger();

    CountryListRefreshErrorLogger() {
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
