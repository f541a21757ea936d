/*
 * Runs each registered migration whose version lies after the old database version and up to the
 * new one.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class MigrationRunner {
    private List migrations;

    public MigrationRunner(List migrationList) {
        migrations = migrationList;
    }

    public void migrate(final Context context, final SQLiteDatabase sQLiteDatabase,
                        final int oldVersion, final int newVersion) {
        // Runs in list order, not sorted by version. For old 2 and new 4, migrations tagged 3 and
        // 4 run, while those tagged 2 and 5 do not.
        for (Migration next : (List<Migration>) migrations) {
            if (next.getVersion() > oldVersion && next.getVersion() <= newVersion) {
                next.migrate(context, sQLiteDatabase);
            }
        }
    }
}
