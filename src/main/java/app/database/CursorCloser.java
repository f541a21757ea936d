/*
 * Adapts Cursor.close to an RxJava Action0 so a stream can close its cursor when it terminates.
 */
package app.database;

import android.database.Cursor;

import rx.functions.Action0;

public class CursorCloser implements Action0 {
    private final Cursor cursor;

    public CursorCloser(final Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void call() {
        cursor.close();
    }
}
