package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for filterCountries; sends the throwable to Timber.e and returns Unit.
 */
final class FilterCountriesErrorLogger extends Lambda implements Function1 {
    public static final FilterCountriesErrorLogger INSTANCE = new FilterCountriesErrorLogger();

    FilterCountriesErrorLogger() {
        super(1);
    }

    public final void log(Throwable th) {
        timber.log.Timber.e(th);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
