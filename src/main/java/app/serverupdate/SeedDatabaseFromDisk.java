/*
 * Given a database, counts its servers. Only when there are none does it load protocol and server
 * lists from LocalServerLists using the stored Context, and zip them into UpdateAllDatabase, which
 * emits true. Otherwise it emits false. Completion is logged, and errors are logged by
 * SeedErrorLogger and still propagate.
 */
package app.serverupdate;

import android.content.Context;

import app.dao.ServerDao;
import app.database.SqlDatabase;
import app.database.SqlDatabaseWrapper;
import app.logging.Logger;
import app.server.LocalServerLists;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the protocols and servers from local storage before updating the database, only when the
 * database holds no servers yet
 */
public final class SeedDatabaseFromDisk implements Func1 {
    private final UpdateAllDatabase updateAllFunc;
    private final LocalServerLists fetchDisk;
    private final Context context;

    public SeedDatabaseFromDisk(
            final Context context,
            final UpdateAllDatabase updateAllFunc,
            final LocalServerLists fetchDisk
    ) {
        this.context = context;
        this.updateAllFunc = updateAllFunc;
        this.fetchDisk = fetchDisk;
    }

    private final Observable loadProtocols() {
        // toList collects the whole local protocol stream into one list once it completes. This
        // gives zip a single item to pair.
        Observable list = fetchDisk.loadProtocolList(context).cast(JsonProtocol.class).toList();
        return list;
    }

    private final Observable loadServers() {
        Observable list = fetchDisk.loadServerList(context).cast(JsonServer.class).toList();
        return list;
    }

    @Override
    public Observable call(Object sqlDatabaseImpl) {
        Observable result;
        // A non-wrapper argument or a non-zero server count skips the seed and yields false. An
        // already populated table is never overwritten here.
        if (sqlDatabaseImpl instanceof SqlDatabaseWrapper) {
            int count = new ServerDao().countServers((SqlDatabase) sqlDatabaseImpl);
            if (count == 0) {
                // zip invokes UpdateAllDatabase once with both complete lists. An error in either
                // load ends the stream without updating.
                Observable seeded = Observable.zip(loadProtocols(), loadServers(), updateAllFunc)
                    .doOnCompleted(() -> logCompletion());
                Function1 errorLogger = SeedErrorLogger.INSTANCE;
                // Logging happens as a side effect; the error is not swallowed.
                result = seeded.doOnError(value -> forwardResult(errorLogger, value));
                return result;
            }
        }
        result = Observable.just(Boolean.FALSE);
        return result;
    }

    private static final void logCompletion() {
        Logger.INSTANCE.info("Completed database seeding from disk");
    }

    /**
     * Bridges the Kotlin Function1 logger into the Rx error action, discarding its Unit result.
     */
    private static final void forwardResult(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
