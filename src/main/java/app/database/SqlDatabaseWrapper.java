/*
 * Forwards each SqlDatabase call unchanged to a wrapped Android SQLiteDatabase. DatabaseHelper
 * wraps the database it receives in onCreate, and DatabaseProvider wraps the helper's writable
 * database. Transactions, queries and inserts made through any wrapper therefore act on that
 * underlying database.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SqlDatabaseWrapper implements SqlDatabase {
    private final SQLiteDatabase database;

    public SqlDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /**
     * Closes the wrapped SQLiteDatabase itself, not just this wrapper, so other wrappers around
     * the same database are affected too.
     */
    @Override
    public void close() {
        database.close();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    /**
     * Marks the open transaction for commit at the next endTransaction; without it, endTransaction
     * rolls back.
     */
    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * bindArgs fill the ? placeholders in sql; TableDefinition passes none.
     */
    @Override
    public void execSQL(String sql, Object... bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues contentValues, int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, contentValues, conflictAlgorithm);
    }
}
