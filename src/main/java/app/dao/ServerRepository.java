/*
 * Writes server status rows into SQLite and reads servers back as observables. The inherited
 * OrderedDao machinery calls the overridden hooks to insert, log and map cursor rows. Batch
 * inserts turn each ServerEntity into a ServerStatus and replace rows in server_status_table,
 * while single inserts go through the injected ServerDao. Location queries join servers to their
 * pop, ping, protocol capacity and status rows, group them into one row per server, and append an
 * ORDER BY built from the given query arguments. A protocol-name lookup falls back to a fixed
 * protocol-id lookup when it yields nothing.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.mapper.ServerInfoCursor;

import app.database.SqlDatabase;

import app.model.ServerStatus;

import app.entity.ServerEntity;

import app.logging.Logger;

import app.query.QueryArgumentFactory;
import app.query.QueryArgument;

/**
 * Stores servers and their status, and queries servers by location and protocol.
 */
public class ServerRepository extends OrderedDao {

    /**
     * Used only for single-item inserts in insertServer; batch inserts bypass it and compile their
     * own statement.
     */
    private ServerDao serverDao;

    public ServerRepository(ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    /**
     * Public pass-through to the inherited query, so every query builder here takes one path;
     * result rows come back through mapCursor.
     */
    public rx.Observable query(
        SqlDatabase db,
        String query,
        String... args) {
        return super.query(db, query, args);
    }

    /**
     * Fetch server by protocol (protocol_table : protocol_table_id).
     * Only WireGuard is looked up; any other protocol gives an empty result.
     */
    private rx.Observable queryServersByProtocol(SqlDatabase db,
                                          String country, String city, String protocolName,
                                          final QueryArgument... queryParams){
        // Lowercased so the wireguard check below ignores case, e.g. "WireGuard" matches.
        String loweredProtocolName = protocolName.toLowerCase();
        // Filters on the protocol id column directly, with no join to protocol_table, so it needs
        // no matching protocol_table row; GROUP BY collapses each server's joined rows and AVG
        // averages their capacities.
        String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, " +
                "server_status_table.*,ping_table.* FROM " +
                "server_table LEFT JOIN pop_table ON " +
                "server_table_pop = pop_table_name LEFT JOIN ping_table ON " +
                "ping_table_ping_name = server_table_name LEFT JOIN " +
                "server_protocol_table ON server_protocol_table_server_name = server_table_name " +
                "LEFT JOIN server_status_table ON server_status_table_server_name = " +
                "server_table_name WHERE pop_table_country_code = ? AND pop_table_city = ? AND " +
                "server_protocol_table_protocol_id = ? GROUP BY server_table_name" +
                OrderedDao.orderBy(queryParams);
        // Only a wireguard name binds the fixed id 16 as the third argument; any other name
        // returns an empty observable without running a query.
        if (loweredProtocolName.equals("wireguard"))
            return query(db, query, country, city, "16");
        return rx.Observable.empty();
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        // Each result cursor is wrapped by ServerInfoCursor, which turns its rows into emitted
        // items.
        return (new ServerInfoCursor(cursor)).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase db, Object[] objects) {
        // The cast needs the array itself to be a ServerEntity[] at runtime; a plain Object[]
        // fails with ClassCastException even if its elements are ServerEntity.
        insertServers(db, (ServerEntity[]) objects);
    }

    @Override
    protected void onInserted(SqlDatabase db, Object[] objects) {
        logStoredServers(db, (ServerEntity[]) objects);
    }

    @Override
    protected void onSaved(SqlDatabase db, Object item) {
        logUpdatedServer(db, (ServerEntity) item);
    }

    @Override
    protected long insertOne(SqlDatabase db, Object item) {
        return insertServer(db, (ServerEntity) item);
    }

    /**
     * Converts every entity first and then writes them all with one compiled statement; an empty
     * array compiles the statement and writes nothing.
     */
    protected void insertServers(SqlDatabase db, ServerEntity[] servers) {
        ServerStatus[] serverStatuses = new ServerStatus[servers.length];
        for (int i = 0; i < servers.length; i++) {
            serverStatuses[i] = servers[i].toServerStatus();
        }
        replaceServerStatuses(db, serverStatuses);
    }


    void replaceServerStatuses(SqlDatabase db, ServerStatus[] serverStatuses) {
        // REPLACE INTO deletes any row that conflicts on a unique key before inserting, so storing
        // a server again overwrites its earlier status instead of failing.
        SQLiteStatement statement =
            db.compileStatement(
                "REPLACE INTO server_status_table"
                    + "(server_status_table_server_name, server_status_table_maintenance, "
                    + "server_status_table_scheduled, server_status_table_exists, "
                    + "server_status_table_ip) VALUES (?, ?, ?, ?, ?);");
        try {
            for (ServerStatus serverStatus : serverStatuses) {
                // All five parameters are rebound for every status before execute(); booleans are
                // stored as 1 or 0, e.g. maintenance true gives 1. Android's bindString throws
                // IllegalArgumentException on null, so a null name or ip aborts the batch.
                statement.bindString(1, serverStatus.getName());
                statement.bindLong(2, serverStatus.isMaintenance() ? 1 : 0);
                statement.bindLong(3, serverStatus.getScheduled());
                statement.bindLong(4, serverStatus.exists() ? 1 : 0);
                statement.bindString(5, serverStatus.getIp());
                statement.execute();
            }
        } finally {
            // Closed in finally so the compiled statement is released even when a bind or execute
            // throws partway through; rows executed before the failure are not undone here.
            statement.close();
        }
    }

    /**
     * Fetch servers in the given country and city, ordered by {@code pop_table_name}.
     */
    public rx.Observable getServers(SqlDatabase db, String country, String city) {
        return getServersByLocation(db, country, city, QueryArgumentFactory.field("pop_table_name"));
    }

    /**
     * Fetch server by location (pop : pop_table):<br>
     * select all servers from {@code pop_table_country_code} that match the
     * {@code pop_table_city} arguments<br>
     * ordered by {@code queryParams}
     */
    public rx.Observable getServersByLocation(SqlDatabase db,
                                       String country, String city,
                                       final QueryArgument... queryParams){
        // Has no protocol filter, so serverCapacity averages capacity over all of a server's
        // protocol rows; a server with no protocol rows still appears through the LEFT JOIN with a
        // null average.
        String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*," +
                " pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN " +
                "pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON " +
                "ping_table_ping_name = server_table_name LEFT JOIN " +
                "server_protocol_table ON server_protocol_table_server_name = " +
                "server_table_name LEFT JOIN server_status_table ON " +
                "server_status_table_server_name = server_table_name WHERE " +
                "pop_table_country_code = ? AND pop_table_city = ? GROUP BY server_table_name" +
                OrderedDao.orderBy(queryParams);
        // Country and city bind in order to the two placeholders.
        rx.Observable servers = query(db, query, country, city);
        return servers;
    }

    /**
     * Fetch servers by location and protocol name (protocol_table : protocol_table_name),
     * ordered by {@code pop_table_name}.
     */
    public rx.Observable getServersByCountry(SqlDatabase db,
                                      String country, String city, String protocolName) {
        // The name is lowercased here and again in getServersByProtocolName, so the caller's
        // casing does not affect either lookup.
        return getServersByProtocolName(db, country, city, protocolName.toLowerCase(), QueryArgumentFactory.field("pop_table_name"));
    }

    /**
     * Fetch server by location and protocol name (protocol_table : protocol_table_name),
     * combined with the result of {@link #queryServersByProtocol}.
     */
    public rx.Observable getServersByProtocolName(
        SqlDatabase db, String country, String city, String protocolName, final QueryArgument... queryParams){
        String loweredProtocolName = protocolName.toLowerCase();
        // The WHERE on protocol_table_name turns that LEFT JOIN into a required match, so servers
        // without the named protocol are dropped.
        String query = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*," +
                " pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN " +
                "pop_table ON server_table_pop = pop_table_name LEFT JOIN " +
                "ping_table ON ping_table_ping_name = server_table_name LEFT JOIN " +
                "server_protocol_table ON server_protocol_table_server_name = " +
                "server_table_name LEFT JOIN server_status_table ON " +
                "server_status_table_server_name = server_table_name LEFT JOIN " +
                "protocol_table ON protocol_table_id = server_protocol_table_protocol_id " +
                "WHERE pop_table_country_code = ? AND pop_table_city = ? AND " +
                "protocol_table_name = ? GROUP BY server_table_name" + OrderedDao.orderBy(queryParams);
        String[] array = {country, city, loweredProtocolName};
        rx.Observable servers = query(db, query, array);
        // The fallback observable is created right away but only takes over when the name query
        // completes with no items; an error from the name query is passed on, not replaced.
        servers = servers.switchIfEmpty(queryServersByProtocol(db, country, city, protocolName, queryParams));
        return servers;
    }

    protected void logStoredServers(SqlDatabase db, ServerEntity[] objects) {
        // Logs the count of entities, not their names, e.g. "Stored Server: 3".
        Logger.INSTANCE.debug("Stored Server: %s", objects.length);
    }

    protected void logUpdatedServer(SqlDatabase db, ServerEntity item) {
        // Converts to ServerStatus only to read the name for the log line.
        ServerStatus status = item.toServerStatus();
        Logger.INSTANCE.debug("Updated Server: %s", status.getName());
    }

    protected long insertServer(SqlDatabase db, ServerEntity item) {
        // Returns whatever id ServerDao.insertRow reports for the converted status row.
        return serverDao.insertRow(db, item.toServerStatus());
    }
}
