/*
 * Stores capacity rows keyed by server name and protocol id in server_protocol_table, and reads
 * them back as Capacity models through BaseDao's deferred query. storeItems is overridden so that
 * each store first clears the whole table and then bulk-inserts, which makes a store a full
 * snapshot rather than a merge. Bulk inserts and single-row updates both replace on conflict.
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
import com.cyvano.vpn.db.sqlite.delegates.CapacityCursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class CapacityDao extends BaseDao<Capacity> {

    @Inject
    public CapacityDao() {
        // Nothing here...
    }

    /**
     * Passing a null where clause and null arguments removes every row in the table, not just the
     * rows about to be rewritten.
     */
    private void deleteAllCapacityTableRows(@NonNull ISQLiteDatabase db) {
        db.delete("server_protocol_table", null, null);
    }

    @NonNull
    @Override
    protected Observable<Capacity> buildResult(@NonNull Cursor cursor) {
        return new CapacityCursorDelegate(cursor).getObjectList();
    }

    @Override
    protected void bulkInsert(
            @NonNull ISQLiteDatabase db,
            @NonNull Capacity[] capacitys) {
        // REPLACE INTO makes a row that clashes on a unique key overwrite the old row instead of
        // failing. The statement is compiled once and reused for every item.
        final SQLiteStatement statement = db.compileStatement("REPLACE INTO "
                + "server_protocol_table"
                + "("
                + "server_protocol_table_server_name"
                + ", "
                + "server_protocol_table_protocol_id"
                + ", "
                + "server_protocol_table_capacity"
                + ") VALUES (?, ?, ?);");
        try {
            for (Capacity capacity : capacitys) {
                // Placeholders are 1-based and follow the column list: server name, protocol id,
                // capacity. Each pass overwrites the previous bindings before execute.
                statement.bindString(1, capacity.getServer());
                statement.bindLong(2, capacity.getProtocol());
                statement.bindLong(3, capacity.getCapacity());
                statement.execute();
            }
        } finally {
            // The statement is closed in finally, so it is released even when an execute throws.
            // An empty array compiles and closes the statement without writing anything.
            statement.close();
        }
    }

    public Observable<Capacity> getCapacityByProtocolAndServer(
            @NonNull final ISQLiteDatabase db,
            int protocolId,
            String server) {
        String sql = "SELECT * FROM " + "server_protocol_table"
                + " WHERE "
                + "server_protocol_table_protocol_id" + " = ?"
                + " AND " + "server_protocol_table_server_name" + " = ?";

        // Arguments bind in placeholder order, protocol first and then server. The int becomes
        // text because selection arguments are strings, so 7 is passed as "7".
        return performQuery(db, sql, Integer.toString(protocolId), server);
    }

    @Override
    protected void postStore(
            @NonNull ISQLiteDatabase db,
            @NonNull Capacity[] items) {
        TimberBreeze.INSTANCE.d("Stored Capacity for %d servers", items.length);
    }

    @Override
    protected void postUpdate(
            @NonNull ISQLiteDatabase db,
            @NonNull Capacity item) {
        TimberBreeze.INSTANCE.d("Updated Capacity of Server %s and Protocol Id %d",
                item.getServer(),
                item.getProtocol());
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase db, @NotNull Capacity... items) {
        long start = System.currentTimeMillis();
        db.beginTransaction();
        try {
            // delete the items from the database
            deleteAllCapacityTableRows(db);

            // actually insert the items to the database
            bulkInsert(db, items);

            // This line is reached only after both the wipe and the insert finish without an
            // exception. If either throws, the shared transaction is left unmarked.
            db.setTransactionSuccessful();
            postStore(db, items);
        } finally {
            db.endTransaction();
        }
        long end = System.currentTimeMillis();
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", end - start);
    }

    @Override
    protected long updateItem(
            @NonNull final ISQLiteDatabase db,
            @NonNull final Capacity item) {
        ContentValues values = new ContentValues();
        values.put("server_protocol_table_server_name", item.getServer());
        values.put("server_protocol_table_protocol_id", item.getProtocol());
        values.put("server_protocol_table_capacity", item.getCapacity());

        // This is an insert with CONFLICT_REPLACE rather than an UPDATE, so the row is written
        // whether or not it already exists, and a unique-key clash replaces the old row.
        return db.insertWithOnConflict(
                "server_protocol_table",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
