/*
 * Rx mapping step that rewrites the country names in the database for a given locale. It reports
 * whether the rewrite ran as a single-item Observable of true or false.
 */
package app.serverupdate;

import app.dao.PopDao;
import app.database.SqlDatabase;
import app.database.SqlDatabaseWrapper;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public final class DatabaseLocaleSetter implements Func1 {
    private final Locale locale;

    public DatabaseLocaleSetter(final Locale locale) {
        this.locale = locale;
    }

    @Override
    public Observable call(final Object sqlDatabase) {
        Boolean valueOf;
        // Only a SqlDatabaseWrapper triggers the rewrite. Any other object, including null, skips
        // it and emits false, so downstream gets a value instead of an error.
        if (sqlDatabase instanceof SqlDatabaseWrapper) {
            new PopDao().updateCountryNames((SqlDatabase) sqlDatabase, locale);
            valueOf = Boolean.TRUE;
            Observable result = Observable.just(valueOf);
            return result;
        } else {
            valueOf = Boolean.FALSE;
            Observable result = Observable.just(valueOf);
            return result;
        }
    }
}
