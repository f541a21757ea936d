/*
 * Keeps one capacity value per server and protocol id in server_protocol_table. PopJoinDao
 * averages these figures to hide servers at 100 or more, and ProtocolDao joins the table to tie
 * protocols to servers. The class extends BaseDao directly and has no ordering helper. store swaps
 * the entire table in one transaction, while the write overrides cast to ServerProtocol and reuse
 * insertAll and insertRow.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.mapper.ServerProtocolCursor;
import app.database.BaseDao;
import app.database.SqlDatabase;
import app.logging.Logger;
import app.model.ServerProtocol;

/**
 * Handles inserting and loading Server Protocol Objects into DB
 */
public class ServerProtocolDao extends BaseDao {

    private void deleteAll(final SqlDatabase database){
        database.delete("server_protocol_table",null,null);
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        return new ServerProtocolCursor(cursor).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase database, Object[] item) {
        insertAll(database, (ServerProtocol[]) item);
    }

    @Override
    protected void onInserted(SqlDatabase database, Object[] item) {
        logBatchStored(database, (ServerProtocol[]) item);
    }

    @Override
    protected void onSaved(SqlDatabase database, Object item) {
        logUpdated(database,(ServerProtocol) item);
    }

    @Override
    protected long insertOne(SqlDatabase database, Object item) {
        return insertRow(database,(ServerProtocol) item);
    }

    protected void insertAll(SqlDatabase database, final ServerProtocol[] servers) {
        // The server name is bound as text, and the protocol id and capacity as integers; with
        // REPLACE, a row that hits an existing unique key replaces it.
        final SQLiteStatement insertStmt = database.compileStatement("REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);");
        try {
            for (ServerProtocol server : servers) {
                insertStmt.bindString(1, server.serverName());
                insertStmt.bindLong(2, server.protocolId());
                insertStmt.bindLong(3, server.capacity());
                insertStmt.execute();
            }
        } finally {
            insertStmt.close();
        }
    }

    protected void logBatchStored(SqlDatabase database, final ServerProtocol[] servers){
        Logger.INSTANCE.log("Stored Capacity for %d servers",servers.length);
    }

    protected void logUpdated(SqlDatabase database, final ServerProtocol server){
        Logger.INSTANCE.log("Updated Capacity of Server %s and Protocol Id %d",server.serverName(),server.protocolId());
    }

    /**
     * Timing covers the whole transaction, including the final log call.
     */
    public void store(SqlDatabase database, final ServerProtocol... servers) {
        long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // Replace the whole table with the given rows
            deleteAll(database);
            insertAll(database,servers);
            // The success mark comes only after insertAll returns, so if insertAll throws, the
            // finally ends the transaction without that mark.
            database.setTransactionSuccessful();
            logBatchStored(database,servers);
        } finally {
            database.endTransaction();
        }
        long endTime = System.currentTimeMillis();

        Logger.INSTANCE.log("Timing: Store Item took %s ms",(endTime - startTime));
    }

    /**
     * Writes the same three columns as insertAll through ContentValues with CONFLICT_REPLACE; the
     * result of insertWithOnConflict goes back through insertOne.
     */
    protected long insertRow(SqlDatabase database, ServerProtocol server) {
        ContentValues values = new ContentValues();

        values.put("server_protocol_table_server_name",server.serverName());
        values.put("server_protocol_table_protocol_id",server.protocolId());
        values.put("server_protocol_table_capacity",server.capacity());

        return database.insertWithOnConflict("server_protocol_table", null, values,SQLiteDatabase.CONFLICT_REPLACE);
    }
}
