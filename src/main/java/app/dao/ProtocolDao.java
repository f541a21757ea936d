/*
 * Stores connection protocol definitions in protocol_table and looks them up by name, protocol
 * type, scramble flag, port or owning server. Writes arrive through the write overrides, which
 * cast to ConnectedProtocol and go to insertAll for batches or insertRow for single rows. Every
 * finder sends its SQL and bindings through select to BaseDao's query, whose rows ProtocolCursor
 * maps. Two finders then reduce those rows to a list of ports.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.mapper.ProtocolCursor;
import app.database.SqlDatabase;
import app.logging.Logger;
import app.model.ConnectedProtocol;
import app.model.ServerStatus;

import java.util.ArrayList;

/**
 * Handles inserting and loading Protocol Objects into DB Table
 */
public class ProtocolDao extends OrderedDao {

    /**
     * Bindings are matched to the ? markers in the order given, so every caller lists them in the
     * order they appear in the SQL.
     */
    private rx.Observable select(SqlDatabase database, String sql, String... bindings) {
        return query(database, sql, bindings);
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        return new ProtocolCursor(cursor).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase database, Object[] item) {
        insertAll(database, (ConnectedProtocol[]) item);
    }

    @Override
    protected void onInserted(SqlDatabase database, Object[] item) {
        logBatchStored(database, (ConnectedProtocol[]) item);
    }

    @Override
    protected void onSaved(SqlDatabase database, Object item) {
        logUpdated(database,(ConnectedProtocol) item);
    }

    @Override
    protected long insertOne(SqlDatabase database, Object item) {
        return insertRow(database,(ConnectedProtocol) item);
    }

    protected void insertAll(SqlDatabase database, final ConnectedProtocol[] protocols) {
        // REPLACE lets a resent protocol that collides with a unique key overwrite its old row.
        // The statement is compiled once, rebound for each element and closed in the finally even
        // if a bind throws.
        final SQLiteStatement insertStmt = database.compileStatement("REPLACE INTO protocol_table(protocol_table_id, protocol_table_name, protocol_table_cipher, protocol_table_port, protocol_table_protocol, protocol_table_scramble_enabled, protocol_table_scramble_word, protocol_table_hostname, protocol_table_remote_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");
        try {
            for (ConnectedProtocol protocol : protocols) {
                insertStmt.bindLong(1, protocol.id());
                insertStmt.bindString(2, protocol.name());
                insertStmt.bindString(3, protocol.cipher());
                insertStmt.bindLong(4,protocol.port());
                insertStmt.bindString(5, protocol.protocol());
                // The scramble flag is stored as 1 or 0, and the finders bind the same flag as the
                // text "1" or "0".
                insertStmt.bindLong(6, protocol.scrambleEnabled() ? 1 : 0);
                insertStmt.bindString(7,protocol.scrambleWord());
                insertStmt.bindString(8,protocol.hostname());
                insertStmt.bindString(9,protocol.remoteId());
                insertStmt.execute();
            }
        } finally {
            insertStmt.close();
        }
    }

    /**
     * GROUP BY port leaves one row per distinct port, each row is mapped to its port, and toList
     * gathers them into a single emitted list. Stored ports 443, 443 and 1194 yield a list holding
     * 443 and 1194, in an order the query does not fix.
     */
    public rx.Observable findByNameProtocolScramble(SqlDatabase database, final String server, final String protocol, final boolean isScrambled) {
        return select(
                        database,
                        "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY protocol_table_port",
                        server,
                        protocol,
                        isScrambled ? "1" : "0")
                .map(i -> ((ConnectedProtocol)i).port())
                .toList()
                .defaultIfEmpty(new ArrayList<>());
    }

    /**
     * Same as findByNameProtocolScramble, but skips rows whose cipher is NULL or an empty string,
     * so only ports with a cipher set are listed.
     */
    public rx.Observable findByNameProtocolCipher(SqlDatabase database,final String server, final String protocol, final boolean isScrambled) {
        return select(
                        database,
                        "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? AND protocol_table_cipher IS  NOT  NULL  AND protocol_table_cipher !=  ''  GROUP BY protocol_table_port",
                        server,
                        protocol,
                        isScrambled ? "1" : "0")
                .map(i -> ((ConnectedProtocol)i).port())
                .toList()
                .defaultIfEmpty(new ArrayList<>());
    }

    public rx.Observable findByServerAndName(SqlDatabase database,final ServerStatus server, final String name) {
        // The two inner joins keep only protocols linked to the named server through
        // server_protocol_table, and LIMIT 1 means at most one protocol is emitted. server must
        // not be null, since its name is read at once.
        return select(
                database,
                "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_name = ? LIMIT 1",
                server.serverName(),
                name);
    }

    public rx.Observable findByServerScramblePort(SqlDatabase database, final ServerStatus server, final boolean scramble, final int port, final String protocol, final String name) {
        // The port is bound as its decimal text, and the five bindings follow the placeholders:
        // server name, scramble flag, port, protocol, name.
        return select(
                database,
                "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_port = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1",
                server.serverName(),
                scramble ? "1" : "0",
                String.valueOf(port),
                protocol,
                name
        );
    }

    protected void logBatchStored(SqlDatabase database, final ConnectedProtocol[] protocols){
        Logger.INSTANCE.log("Stored Protocols: %s",protocols.length);
    }

    protected void logUpdated(SqlDatabase database, final ConnectedProtocol protocol){
        Logger.INSTANCE.log("Updated Protocol: %s",protocol.name());
    }

    /**
     * Writes the same nine columns as insertAll through ContentValues, replacing on conflict and
     * returning insertWithOnConflict's result to insertOne.
     */
    protected long insertRow(SqlDatabase database, ConnectedProtocol protocol) {
        ContentValues values = new ContentValues();

        values.put("protocol_table_id",protocol.id());
        values.put("protocol_table_name",protocol.name());
        values.put("protocol_table_cipher",protocol.cipher());
        values.put("protocol_table_port",protocol.port());
        values.put("protocol_table_protocol",protocol.protocol());
        values.put("protocol_table_scramble_enabled",protocol.scrambleEnabled());
        values.put("protocol_table_scramble_word",protocol.scrambleWord());
        values.put("protocol_table_hostname",protocol.hostname());
        values.put("protocol_table_remote_id",protocol.remoteId());

        return database.insertWithOnConflict("protocol_table", null, values,SQLiteDatabase.CONFLICT_REPLACE);
    }
}
