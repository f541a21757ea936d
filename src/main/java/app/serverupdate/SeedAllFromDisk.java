/*
 * Given a database, counts its servers. Only when there are none does it zip the full protocol and
 * server lists from the repositories into UpdateAllDatabase, which writes both and emits true. In
 * every other case it emits false. Completion is logged, and errors are logged through
 * SeedAllErrorLogger before still reaching the subscriber.
 */
package app.serverupdate;

import app.dao.ServerDao;
import app.database.SqlDatabase;
import app.database.SqlDatabaseWrapper;
import app.logging.Logger;
import app.server.ProtocolListRepository;
import app.server.ServerListRepository;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the protocols and servers from the repositories before updating the database, only when
 * the database holds no servers yet
 */
public final class SeedAllFromDisk implements Func1 {
    private final ProtocolListRepository fetchProtocols;
    private final ServerListRepository fetchServers;
    private final UpdateAllDatabase updateAllFunction;

    public SeedAllFromDisk(
            final ProtocolListRepository fetchProtocols,
            final ServerListRepository fetchServers,
            final UpdateAllDatabase updateAllFunction
    ) {
        this.fetchProtocols = fetchProtocols;
        this.fetchServers = fetchServers;
        this.updateAllFunction = updateAllFunction;
    }

    private final Observable loadProtocols() {
        // toList waits for the repository stream to complete and emits every protocol as one list,
        // so zip gets exactly one list from each source.
        Observable list = fetchProtocols.fetchProtocolList().cast(JsonProtocol.class).toList();
        return list;
    }

    private final Observable loadServers() {
        Observable list = fetchServers.fetchServerList().cast(JsonServer.class).toList();
        return list;
    }

    @Override
    public Observable call(Object sqlDatabaseImpl) {
        Observable result;
        // A non-wrapper argument, or a database already holding any server, falls through to the
        // false result. Seeding therefore happens only on an empty server table.
        if (sqlDatabaseImpl instanceof SqlDatabaseWrapper) {
            int count = new ServerDao().countServers((SqlDatabase) sqlDatabaseImpl);
            if (count == 0) {
                // zip calls UpdateAllDatabase once with the protocol list and the server list. If
                // either source errors, the zip errors and no update runs.
                Observable seeded = Observable.zip(loadProtocols(), loadServers(), updateAllFunction)
                    .doOnCompleted(() -> logCompletion());
                Function1 errorLogger = SeedAllErrorLogger.INSTANCE;
                // doOnError only observes the throwable. The error still propagates to the
                // subscriber after being logged.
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
     * Adapts the Kotlin Function1 logger to the Rx error action; the Unit it returns is discarded.
     */
    private static final void forwardResult(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
