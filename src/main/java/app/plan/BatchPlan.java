package app.plan;

import app.dao.ProtocolDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import app.entity.ConnectedProtocol;

import java.util.List;

import xe.e_2;

public class BatchPlan {
    private final DatabaseProvider databaseProvider;
    private final ProtocolDao dao;

    public BatchPlan(ProtocolDao dao, DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
        this.dao = dao;
    }

    /**
     * The emitted value is cast to a list and stored in one call. Unlike FlowBuilder and
     * ProcessPlan, the lambda returns nothing.
     */
    public e_2 buildFlow(SqlDatabase db, List<ConnectedProtocol> items) {
        return e_2.y(items)
                .m(emitted -> {
                    List<ConnectedProtocol> batch = (List<ConnectedProtocol>) emitted;
                    ConnectedProtocol[] array = batch.toArray(new ConnectedProtocol[batch.size()]);
                    dao.storeItem(db, array);
                });
    }

    /**
     * items is captured by the lambda, so every database handed in stores the same list.
     */
    public e_2 schedule(List<ConnectedProtocol> items) {
        e_2 dbFlow = databaseProvider.observeDatabase();
        return dbFlow.s(db -> buildFlow((SqlDatabase) db, items));
    }
}
