/*
 * Opens the helper's writable database on demand and hands it out as a SqlDatabase stream.
 * observeDatabase defers the open, so getWritableDatabase runs per subscription on the subscribing
 * thread. On first use that also triggers table creation or migrations.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import rx.functions.Func0;
import rx.Observable;

public class DatabaseProvider {
    private final DatabaseHelper helper;

    public DatabaseProvider(Context context, DatabaseConfig databaseConfig, MigrationRunner migrationRunner) {
        helper = new DatabaseHelper(context, databaseConfig, migrationRunner);
    }

    /**
     * Static access used by the anonymous Func0 in observeDatabase.
     */
    static SqlDatabase openDatabase(DatabaseProvider provider) {
        return provider.openWritable();
    }

    private SqlDatabase openWritable() {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // Each call returns a new wrapper around the database the helper returns.
        SqlDatabase wrapper = new SqlDatabaseWrapper(writableDatabase);
        return wrapper;
    }

    public Observable observeDatabase() {
        return Observable.defer(new Func0() {
            @Override
            public Observable call() {
                // The open happens at subscription time, so a failure to open reaches the
                // subscriber as onError.
                return Observable.just(openDatabase(DatabaseProvider.this));
            }
        });
    }
}
