/*
 * One schema upgrade step, tagged with the database version it belongs to.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface Migration {
    void migrate(Context context, SQLiteDatabase db);
    int getVersion();
}
