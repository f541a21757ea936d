package app.query;

import app.dao.ProtocolDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.model.ServerStatus;

import rx.Observable;

/**
 * Looks up the protocol settings a server offers for a connection.
 */
public final class GetProtocols {
    private final DatabaseProvider database;
    private final ProtocolDao protocolDao;

    public GetProtocols(DatabaseProvider database, ProtocolDao protocolDao) {
        this.database = database;
        this.protocolDao = protocolDao;
    }

    /** The server's protocol with this name, scramble setting, port and transport, if any. */
    public Observable fetchProtocols(ServerStatus server, boolean scramble, int port, String protocol, String name) {
        return database.observeDatabase().flatMap(db -> protocolDao.findByServerScramblePort((SqlDatabase) db, server, scramble, port, protocol, name));
    }

    /** The ports (List of Integer) of the protocol with this name, transport and scramble setting, on any server. */
    public Observable fetchPorts(String name, String protocol, boolean scramble) {
        return database.observeDatabase().flatMap(db -> protocolDao.findByNameProtocolScramble((SqlDatabase) db, name, protocol, scramble));
    }

    /** Any protocol of the server with this name. */
    public Observable fetchProtocolSettings(ServerStatus server, String name) {
        return database.observeDatabase().flatMap(db -> protocolDao.findByServerAndName((SqlDatabase) db, server, name));
    }
}
