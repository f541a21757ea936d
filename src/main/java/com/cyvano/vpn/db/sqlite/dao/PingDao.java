/*
 * Keeps ping values by server name in ping_table and reads them back as Ping models, plugging into
 * BaseDao's transactional store and update flow. Bulk writes and single writes both replace on
 * conflict. getPingByName looks up rows by name through the deferred performQuery.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PingCursorDelegate;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class PingDao extends BaseDao<Ping> {

    @Inject
    public PingDao() {
        // Nothing here...
    }

    @NonNull
    @Override
    protected Observable<Ping> buildResult(@NonNull Cursor cursor) {
        return new PingCursorDelegate(cursor).getObjectList();
    }

    @Override
    protected void bulkInsert(
            @NonNull ISQLiteDatabase db,
            @NonNull Ping[] pings) {
        // REPLACE INTO overwrites any row that clashes on a unique key. The statement is compiled
        // once and rebound for each ping.
        final SQLiteStatement statement = db.compileStatement("REPLACE INTO "
                + "ping_table"
                + "("
                + "ping_table_ping_name"
                + ", "
                + "ping_table_ping"
                + ") VALUES (?, ?);");
        try {
            for (Ping ping : pings) {
                // Position 1 is the name and position 2 is the ping value, matching the column
                // list. Each pass of the loop overwrites the previous bindings.
                statement.bindString(1, ping.getName());
                statement.bindLong(2, ping.getPing());
                statement.execute();
            }
        } finally {
            // The statement is closed in finally, so it is released even when an execute throws.
            statement.close();
        }
    }

    public Observable<Ping> getPingByName(
            @NonNull final ISQLiteDatabase db,
            String name) {
        String sql = "SELECT * FROM " + "ping_table"
                + " WHERE "
                + "ping_table_ping_name" + " = ?";

        // The name is the only selection argument and binds to the single placeholder. Nothing
        // runs until the Observable is subscribed.
        return performQuery(db, sql, name);
    }

    @Override
    protected void postStore(
            @NonNull ISQLiteDatabase db,
            @NonNull Ping[] items) {
        TimberBreeze.INSTANCE.d("Stored Pings %s", items.length);
    }

    @Override
    protected void postUpdate(
            @NonNull ISQLiteDatabase db,
            @NonNull Ping item) {
        TimberBreeze.INSTANCE.d("Updated Ping %s with a ping of %d", item.getName(), item.getPing());
    }

    @Override
    protected long updateItem(
            @NonNull final ISQLiteDatabase db,
            @NonNull final Ping item) {
        ContentValues values = new ContentValues();
        values.put("ping_table_ping_name", item.getName());
        values.put("ping_table_ping", item.getPing());

        // This is an insert with CONFLICT_REPLACE, so updating a ping that is not yet stored adds
        // it instead of affecting no rows.
        return db.insertWithOnConflict(
                "ping_table",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
