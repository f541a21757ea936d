/*
 * Stores which PoP each server belongs to in server_table and rebuilds server data as a whole.
 * store clears both server_table and server_status_table, inserts the server rows, then hands the
 * same array to a ServerRepository built on this DAO, all in one transaction. The write overrides
 * cast to ServerStatus and reuse insertAll and insertRow, and countServers reads the row count
 * directly.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.mapper.ServerStatusCursor;
import app.database.SqlDatabase;
import app.logging.Logger;
import app.model.ServerStatus;

/**
 * Handles inserting and loading Server Status Objects into DB
 */
public class ServerDao extends OrderedDao {

    /**
     * Also empties server_status_table, so the status rows are present again only after store's
     * ServerRepository step.
     */
    private void deleteAll(final SqlDatabase database){
        database.delete("server_table",null,null);
        database.delete("server_status_table",null,null);
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        return new ServerStatusCursor(cursor).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase database, Object[] item) {
        insertAll(database, (ServerStatus[]) item);
    }

    @Override
    protected void onInserted(SqlDatabase database, Object[] item) {
        logBatchStored(database, (ServerStatus[]) item);
    }

    @Override
    protected void onSaved(SqlDatabase database, Object item) {
        logUpdated(database,(ServerStatus) item);
    }

    @Override
    protected long insertOne(SqlDatabase database, Object item) {
        return insertRow(database,(ServerStatus) item);
    }

    protected void insertAll(SqlDatabase database, final ServerStatus[] servers) {
        // Only the server name and its PoP name go into server_table, with one REPLACE per
        // element.
        final SQLiteStatement insertStmt = database.compileStatement("REPLACE INTO server_table(server_table_name, server_table_pop) VALUES (?, ?);");
        try {
            for (ServerStatus server : servers) {
                insertStmt.bindString(1, server.serverName());
                insertStmt.bindString(2, server.pop());
                insertStmt.execute();
            }
        } finally {
            insertStmt.close();
        }

    }
    /**
     * Runs synchronously, unlike the observable queries. COUNT(*) always yields exactly one row,
     * so moveToFirst succeeds and an empty table returns 0.
     */
    public int countServers(SqlDatabase database) {
        String query = "SELECT  COUNT(*)  FROM server_table";
        Cursor cursor = database.rawQuery(query,new String[]{});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    protected void logBatchStored(SqlDatabase database, final ServerStatus[] servers){
        Logger.INSTANCE.log("Stored Servers: %s",servers.length);
    }

    protected void logUpdated(SqlDatabase database, final ServerStatus server){
        Logger.INSTANCE.log("Updated Server: %s",server.serverName());
    }

    /**
     * Stores a specified collection of current instances. We first delete
     * all current, then add our new ones. This function is blocking
     * and should not be called from the UI Thread.
     * @param servers Instances which are to be saved
     */
    public void store(SqlDatabase database, final ServerStatus... servers) {
        long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            deleteAll(database);
            insertAll(database,servers);
            // A new ServerRepository is created on each call with this DAO. It runs after the
            // deletes and inserts, so its writes join the same transaction.
            new ServerRepository(this).replaceServerStatuses(database,servers);
            database.setTransactionSuccessful();
            logBatchStored(database,servers);
        } finally {
            database.endTransaction();
        }
        long endTime = System.currentTimeMillis();

        Logger.INSTANCE.log("Timing: Store Item took %s ms",(endTime - startTime));
    }

    /**
     * Single-row counterpart of insertAll with CONFLICT_REPLACE, returning insertWithOnConflict's
     * result to insertOne.
     */
    protected long insertRow(SqlDatabase database, ServerStatus server) {
        ContentValues values = new ContentValues();

        values.put("server_table_name",server.serverName());
        values.put("server_table_pop",server.pop());

        return database.insertWithOnConflict("server_table", null, values,SQLiteDatabase.CONFLICT_REPLACE);
    }
}
