/*
 * Abstracts the SQLiteDatabase calls that DAOs and table definitions use; SqlDatabaseWrapper is
 * the implementation that forwards each call.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    int delete(String table, String whereClause, String[] whereArgs);
    /**
     * Each beginTransaction needs a matching endTransaction; BaseDao pairs them in try/finally.
     */
    void endTransaction();
    void beginTransaction();
    SQLiteStatement compileStatement(String sql);
    void setTransactionSuccessful();
    void execSQL(String sql, Object... bindArgs);
    Cursor rawQuery(String sql, String[] selectionArgs);
    long insertWithOnConflict(String table, String nullColumnHack, ContentValues contentValues, int conflictAlgorithm);
}
