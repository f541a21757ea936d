package app.plan;

import app.dao.ServerDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.entity.ServerStatus;

import java.util.List;

import xe.e_2;

public class MergePlan {
    private final ServerDao dao;
    private final DatabaseProvider databaseProvider;

    public MergePlan(ServerDao dao, DatabaseProvider databaseProvider) {
        this.dao = dao;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The lambda returns nothing, and the list is stored even if the emitted value differs from
     * it.
     */
    public e_2 buildFlow(SqlDatabase db, List<ServerStatus> items) {
        return e_2.y(items)
                .m(batch -> {
                    // Stores the list handed in, not the emitted value.
                    ServerStatus[] array = items.toArray(new ServerStatus[items.size()]);
                    dao.store(db, array);
                });
    }

    /**
     * items is captured by the lambda, so every database handed in stores the same list.
     */
    public e_2 schedule(List<ServerStatus> items) {
        e_2 dbFlow = databaseProvider.observeDatabase();
        return dbFlow.s(db -> buildFlow((SqlDatabase) db, items));
    }
}
