/*
 * Stores a list of points of presence through PopDao. schedule waits for each database from the
 * provider and flatMaps it into buildFlow, which converts the list to an array, writes it and
 * emits the same list.
 */
package app.plan;

import app.dao.PopDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.model.PointOfPresence;

import java.util.List;

import rx.Observable;

public class ProcessPlan {
    private final DatabaseProvider databaseProvider;
    private final PopDao dao;

    public ProcessPlan(PopDao dao, DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
        this.dao = dao;
    }

    /**
     * The write happens inside map only when the stream is subscribed. The value passed downstream
     * is the input list itself.
     */
    public Observable buildFlow(SqlDatabase db, List<PointOfPresence> items) {
        return Observable.just(items)
                .map(emitted -> {
                    List<PointOfPresence> batch = (List<PointOfPresence>) emitted;
                    PointOfPresence[] array = batch.toArray(new PointOfPresence[batch.size()]);
                    dao.store(db, array);
                    return batch;
                });
    }

    public Observable schedule(List<PointOfPresence> items) {
        Observable dbFlow = databaseProvider.observeDatabase();
        return dbFlow.flatMap(db -> buildFlow((SqlDatabase) db, items));
    }
}
