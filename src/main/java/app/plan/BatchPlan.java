/*
 * Stores a batch of connected protocols once a database is available. schedule waits on the
 * provider's database stream and, for each database it emits, runs buildFlow. buildFlow writes the
 * whole list as an array and re-emits the list unchanged.
 */
package app.plan;

import app.dao.ProtocolDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.model.ConnectedProtocol;

import java.util.List;

import rx.Observable;

public class BatchPlan {
    private final DatabaseProvider databaseProvider;
    private final ProtocolDao dao;

    public BatchPlan(ProtocolDao dao, DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
        this.dao = dao;
    }

    /**
     * Nothing is written until the returned stream is subscribed. storeItem runs as a doOnNext
     * side effect, and the list itself passes downstream.
     */
    public Observable buildFlow(SqlDatabase db, List<ConnectedProtocol> items) {
        return Observable.just(items)
                .doOnNext(emitted -> {
                    List<ConnectedProtocol> batch = (List<ConnectedProtocol>) emitted;
                    ConnectedProtocol[] array = batch.toArray(new ConnectedProtocol[batch.size()]);
                    dao.storeItem(db, array);
                });
    }

    /**
     * Each database emission triggers another store of the same list.
     */
    public Observable schedule(List<ConnectedProtocol> items) {
        Observable dbFlow = databaseProvider.observeDatabase();
        return dbFlow.flatMap(db -> buildFlow((SqlDatabase) db, items));
    }
}
