package app.update;

import app.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;
import app.model.ServerStatus;
import app.plan.MergePlan;

import java.util.LinkedList;
import java.util.List;

import xe.e_2;

public class ServerUpdater {
    private final DatabaseProvider database;
    private final MergePlan serverStore;
    private final ServerDao serverDao;

    /**
     * Package-private; outside this package, instances come from ServerUpdaterFactory.
     */
    ServerUpdater(DatabaseProvider database, MergePlan serverStore, ServerDao serverDao) {
        this.database = database;
        this.serverStore = serverStore;
        this.serverDao = serverDao;
    }

    /**
     * The store receives its own LinkedList copy, not the caller's list.
     */
    private static List copyList(List list) {
        List copiedList = new LinkedList();
        copiedList.addAll(list);
        return copiedList;
    }

    private ServerStatus mergeServer(ServerStatus serverStatus, SqlDatabase database) {
        return (ServerStatus) serverDao.save(database, serverStatus);
    }

    public e_2 updateServers(List servers) {
        return e_2
                .y(servers)
                .B(ServerUpdater::copyList)
                .s(serverStore::schedule);
    }

    /**
     * Saves one status through serverDao with the database from observeDatabase(); the saved value
     * is cast back to ServerStatus.
     */
    public e_2 saveServer(final ServerStatus serverStatus) {
        return database.observeDatabase().B(database -> mergeServer(serverStatus, (SqlDatabase) database));
    }
}
