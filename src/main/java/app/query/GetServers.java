package app.query;

import app.dao.ServerDao;
import app.dao.ServerRepository;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import rx.Observable;

/**
 * Lists the servers of one city, each with its status, ping and load.
 */
public final class GetServers {
    private final DatabaseProvider database;
    private final ServerRepository serverRepository;
    private final ServerDao serverDao;

    public GetServers(DatabaseProvider database, ServerRepository serverRepository, ServerDao serverDao) {
        this.database = database;
        this.serverRepository = serverRepository;
        this.serverDao = serverDao;
    }

    public Observable getServers(String countryCode, String city) {
        return database.observeDatabase().flatMap(db -> serverRepository.getServers((SqlDatabase) db, countryCode, city));
    }

    /** Only the servers that offer the protocol with this name (openvpn, ikev2, wireguard). */
    public Observable getServersNamed(String countryCode, String city, String protocolName) {
        return database.observeDatabase().flatMap(db -> serverRepository.getServersByCountry((SqlDatabase) db, countryCode, city, protocolName));
    }
}
