/*
 * Writes a list of server protocols to the database. schedule flatMaps each database from the
 * provider's stream into buildFlow, which converts the list to an array, stores it through the dao
 * and emits the same list downstream.
 */
package app.plan;

import app.dao.ServerProtocolDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.model.ServerProtocol;

import java.util.List;

import rx.Observable;

public class FlowBuilder {
    private final DatabaseProvider databaseProvider;
    private final ServerProtocolDao dao;

    public FlowBuilder(DatabaseProvider databaseProvider, ServerProtocolDao dao) {
        this.databaseProvider = databaseProvider;
        this.dao = dao;
    }

    /**
     * The store runs inside map, so it happens once per subscription. The mapped value is the
     * original list, not anything returned by the dao.
     */
    public Observable buildFlow(SqlDatabase db, List<ServerProtocol> items) {
        return Observable.just(items)
                .map(emitted -> {
                    List<ServerProtocol> batch = (List<ServerProtocol>) emitted;
                    ServerProtocol[] array = batch.toArray(new ServerProtocol[batch.size()]);
                    dao.store(db, array);
                    return batch;
                });
    }

    public Observable schedule(List<ServerProtocol> items) {
        Observable dbFlow = databaseProvider.observeDatabase();
        return dbFlow.flatMap(db -> buildFlow((SqlDatabase) db, items));
    }
}
