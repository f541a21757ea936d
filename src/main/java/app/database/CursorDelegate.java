/*
 * Reads typed column values from one cursor and exposes its rows as a stream of items. observe
 * wraps subscribeCursor, which hands the subscriber to CursorOnSubscribe on the io scheduler.
 * CursorOnSubscribe walks the rows and calls the subclass's createItem for each, and createItem
 * reads the current row through the getters here. A missing column yields null with a warning
 * rather than an exception.
 */
package app.database;

import android.database.Cursor;

import app.logging.Logger;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;

public abstract class CursorDelegate<T> {
    private final Cursor cursor;

    /**
     * Builds one item from the cursor's current row; CursorOnSubscribe advances the cursor between
     * calls.
     */
    public abstract T createItem();

    public CursorDelegate(final Cursor cursor) {
        if (cursor == null) throw new NullPointerException("Cursor cannot be null.");

        this.cursor = cursor;
        // Positions on the first row; CursorOnSubscribe calls moveToFirst again before emitting,
        // so emission starts at row one.
        cursor.moveToFirst();
    }

    /**
     * Emission runs on Schedulers.io, so createItem and the cursor reads happen off the
     * subscribing thread.
     */
    private void subscribeCursor(Subscriber subscriber) {
        Observable
                .just(subscriber)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .subscribe(new CursorOnSubscribe(this));
    }

    protected Boolean getBoolean(String str) {
        return getBooleanOr(str, null);
    }

    /**
     * A stored 1 gives true and any other non-null integer gives false; SQL NULL gives
     * defaultValue.
     */
    protected Boolean getBooleanOr(String str, final Boolean defaultValue) {
        Integer integer = getColumnIndex(str);

        if (cursor.isNull(integer)) return defaultValue;

        return cursor.getInt(integer) == 1;
    }

    protected Cursor getCursor() {
        return cursor;
    }

    protected Double getDouble(String str) {
        Integer columnIndex = getColumnIndex(str);
        // Cursor.getColumnIndex returns -1 for a column the cursor lacks, and the getter then
        // returns null instead of reading.
        if (columnIndex == null || columnIndex == -1) {
            Logger.INSTANCE.warn("Attempted to retrieve non-existent Double column: %s", str);
            return null;
        }
        return cursor.getDouble(columnIndex);
    }

    protected Integer getColumnIndex(String str) {
        return cursor.getColumnIndex(str);
    }

    protected Integer getInteger(String str) {
        Integer columnIndex = getColumnIndex(str);
        if (columnIndex == null || columnIndex == -1) {
            Logger.INSTANCE.warn("Attempted to retrieve non-existent Integer column: %s", str);
            return null;
        }
        return cursor.getInt(columnIndex);
    }

    protected Long getLong(String str) {
        Integer columnIndex = getColumnIndex(str);
        if (columnIndex == null || columnIndex == -1) {
            Logger.INSTANCE.warn("Attempted to retrieve non-existent Long column: %s", str);
            return null;
        }
        return cursor.getLong(columnIndex);
    }

    /**
     * onErrorResumeNext turns any error into plain completion, including the EmptyCursorException
     * raised for a cursor with no rows and an exception from createItem. Subscribers then see an
     * empty or shortened stream instead of onError.
     */
    public Observable observe() {
        return Observable
                .create(subscriber -> subscribeCursor((Subscriber) subscriber))
                .onBackpressureBuffer()
                .onErrorResumeNext(Observable.empty());
    }

    protected String getString(String str) {
        Integer columnIndex = getColumnIndex(str);
        if (columnIndex == null || columnIndex == -1) {
            Logger.INSTANCE.warn("Attempted to retrieve non-existent String column: %s", str);
            return null;
        }
        return cursor.getString(columnIndex);
    }
}
