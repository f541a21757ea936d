/*
 * Provides the shared read and write flow for typed DAOs. Subclasses supply the cursor-to-model
 * mapping, a bulk insert, a single-row write and post-write hooks, and this class wraps them in
 * transactions. storeItems runs bulkInsert and then postStore inside one transaction, and update
 * runs updateItem and then postUpdate inside one.
 */
package com.cyvano.db.sqlite;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public abstract class BaseDao<T> implements IBaseDao<T> {

    @NonNull
    protected abstract Observable<T> buildResult(@NonNull final Cursor cursor);

    protected abstract void bulkInsert(
            @NonNull final ISQLiteDatabase db,
            @NonNull final T[] models);

    @Override
    @NotNull
    public Observable<T> performQuery(
            @NotNull final ISQLiteDatabase db,
            @NotNull final String sql,
            @NotNull final String... selectionArgs) {
        // Observable.defer builds the query only when something subscribes, so no database work
        // happens at call time and each subscriber gets its own run.
        return Observable.defer(new PerformQuery<T>(BaseDao.this, db, sql, selectionArgs));
    }

    protected abstract void postStore(
            @NonNull final ISQLiteDatabase db,
            @NonNull final T[] items);

    protected abstract void postUpdate(
            @NonNull final ISQLiteDatabase db,
            @NonNull final T item);

    @Override
    public void storeItems(
            @NotNull final ISQLiteDatabase db,
            @NotNull final T... items) {
        long start = System.currentTimeMillis();
        db.beginTransaction();
        try {
            // actually insert the items to the database
            bulkInsert(db, items);
            // The transaction is marked successful before postStore, so postStore still runs
            // inside the open transaction. If bulkInsert throws, this line is skipped and the
            // transaction is never marked.
            db.setTransactionSuccessful();
            postStore(db, items);
        } finally {
            db.endTransaction();
        }
        long end = System.currentTimeMillis();
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", end - start);
    }

    @Override
    @NonNull
    public T update(
            @NonNull final ISQLiteDatabase db,
            @NonNull final T item) {
        db.beginTransaction();
        try {
            updateItem(db, item);
            postUpdate(db, item);
            // Unlike storeItems, the hook runs before the success mark, so an exception in
            // postUpdate also leaves the transaction unmarked.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return item;
    }

    protected abstract long updateItem(
            @NonNull final ISQLiteDatabase db,
            @NonNull final T item);

    /**
     * groupBy("a", "b") gives " GROUP BY a, b", and an empty call gives " GROUP BY " alone. The
     * leading space lets the result be appended directly onto a query.
     */
    public static String groupBy(String... columns) {
        StringBuilder sb = new StringBuilder();
        sb.append(" GROUP BY ");
        for (int i = 0; i < columns.length; i++) {
            sb.append(columns[i]);
            if (i < columns.length - 1) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }


}
