/*
 * Persists a list of server statuses when a database is available. schedule flatMaps each database
 * from the provider into buildFlow, whose stream emits the list once and stores it through the
 * server dao before passing it on.
 */
package app.plan;

import app.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.model.ServerStatus;

import java.util.List;

import rx.Observable;

public class MergePlan {
    private final ServerDao dao;
    private final DatabaseProvider databaseProvider;

    public MergePlan(ServerDao dao, DatabaseProvider databaseProvider) {
        this.dao = dao;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The write is a doOnNext side effect, so it runs once per subscription and the list reaches
     * downstream unchanged.
     */
    public Observable buildFlow(SqlDatabase db, List<ServerStatus> items) {
        return Observable.just(items)
                .doOnNext(batch -> {
                    // Stores the list handed in, not the emitted value.
                    ServerStatus[] array = items.toArray(new ServerStatus[items.size()]);
                    dao.store(db, array);
                });
    }

    public Observable schedule(List<ServerStatus> items) {
        Observable dbFlow = databaseProvider.observeDatabase();
        return dbFlow.flatMap(db -> buildFlow((SqlDatabase) db, items));
    }
}
