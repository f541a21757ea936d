/*
 * Writes server state to storage by two routes. updateServers converts a JSON server list into
 * ServerStatus records and lets a MergePlan schedule them, while saveServer waits for a database
 * from the provider and saves a single status through the DAO.
 */
package app.update;

import app.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.model.ServerStatus;
import app.plan.MergePlan;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class ServerUpdater {
    private final DatabaseProvider database;
    private final MergePlan serverStore;
    private final ServerDao serverDao;

    /**
     * Package-private, so code outside this package obtains instances through
     * ServerUpdaterFactory.
     */
    ServerUpdater(DatabaseProvider database, MergePlan serverStore, ServerDao serverDao) {
        this.database = database;
        this.serverStore = serverStore;
        this.serverDao = serverDao;
    }

    /**
     * The store receives its own LinkedList of each JsonServer as a ServerStatus, not the caller's list.
     */
    private static List toServerStatuses(List list) {
        List copiedList = new LinkedList();
        for (Object server : list) copiedList.add(((JsonServer) server).toServerStatus());
        return copiedList;
    }

    private ServerStatus mergeServer(ServerStatus serverStatus, SqlDatabase database) {
        return (ServerStatus) serverDao.save(database, serverStatus);
    }

    /**
     * Conversion runs inside map, so a cast failure arrives as an onError signal on subscription
     * rather than as an exception thrown from this call.
     */
    public Observable updateServers(List servers) {
        return Observable
                .just(servers)
                .map(ServerUpdater::toServerStatuses)
                .flatMap(serverStore::schedule);
    }

    public Observable saveServer(final ServerStatus serverStatus) {
        return database.observeDatabase().map(database -> mergeServer(serverStatus, (SqlDatabase) database));
    }
}
