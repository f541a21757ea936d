/*
 * Writes objects inside SQLite transactions and turns raw query results into streams. storeItem
 * and save each wrap a subclass insert and its follow-up hook in beginTransaction and
 * endTransaction. query defers the SQL so it runs once per subscription, and the subclass's
 * mapCursor turns the resulting cursor into items.
 */
package app.database;

import android.database.Cursor;

import app.logging.Logger;
import rx.Observable;

public abstract class BaseDao {
    /**
     * Times the whole transaction. If insertBatch or onInserted throws, the exception passes
     * through finally and no timing line is logged.
     */
    public void storeItem(final SqlDatabase sqLiteDatabase, final Object... objectList) {
        long lStartTime = System.currentTimeMillis();
        sqLiteDatabase.beginTransaction();

        try {
            insertBatch(sqLiteDatabase, objectList);
            sqLiteDatabase.setTransactionSuccessful();
            // onInserted runs after the transaction is marked successful, so with
            // SqlDatabaseWrapper an exception it throws still lets endTransaction commit the
            // batch.
            onInserted(sqLiteDatabase, objectList);
        } finally {
            sqLiteDatabase.endTransaction();
        }

        long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        Logger.INSTANCE.debug("Timing: Store Item took %s ms", output);
    }

    public Object save(final SqlDatabase sqLiteDatabase, final Object object) {
        sqLiteDatabase.beginTransaction();

        try {
            insertOne(sqLiteDatabase, object);
            // onSaved runs before the transaction is marked successful, so an exception from
            // insertOne or onSaved leaves the insert uncommitted.
            onSaved(sqLiteDatabase, object);
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }

        // Returns the object it was given; the row id from insertOne is not used here.
        return object;
    }

    protected abstract Observable mapCursor(Cursor cursor);

    protected abstract void insertBatch(SqlDatabase sqLiteDatabase, Object[] objectList);
    protected abstract void onInserted(SqlDatabase sqlDatabase, Object[] objectList);
    protected abstract long insertOne(SqlDatabase sqLiteDatabase, Object object);
    protected abstract void onSaved(SqlDatabase sqLiteDatabase, Object object);

    public Observable query(SqlDatabase sqLiteDatabase, String query, String... args) {
        // defer makes CursorQuery run rawQuery once per subscriber, not when query itself is
        // called.
        return Observable.defer(new CursorQuery(this, sqLiteDatabase, query, args));
    }
}
