/*
 * Builds, on each call, an Observable that fetches the full protocol and server lists from the
 * repositories and hands them together to UpdateAllDatabase. It emits that function's true result.
 * Completion is logged; errors are logged and still reach the subscriber.
 */
package app.serverupdate;

import app.logging.Logger;
import app.server.ProtocolListRepository;
import app.server.ServerListRepository;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the protocols and servers from the API before updating the database.
 * The argument of {@link #call(Object)} is ignored.
 */
public final class UpdateAllFromApi implements Func1 {
    private final ProtocolListRepository fetchProtocols;
    private final ServerListRepository fetchServers;
    private final UpdateAllDatabase updateAllFunction;

    public UpdateAllFromApi(
        final ProtocolListRepository fetchProtocols,
        final ServerListRepository fetchServers,
        final UpdateAllDatabase updateAllFunction
    ) {
        this.fetchProtocols = fetchProtocols;
        this.fetchServers = fetchServers;
        this.updateAllFunction = updateAllFunction;
    }

    private final Observable loadProtocols() {
        // toList emits every protocol as a single list once the repository stream completes, so
        // zip receives one item per source.
        Observable list = fetchProtocols.fetchProtocolList().cast(JsonProtocol.class).toList();
        return list;
    }

    private final Observable loadServers() {
        Observable list = fetchServers.fetchServerList().cast(JsonServer.class).toList();
        return list;
    }

    @Override
    public Observable call(Object object) {
        // Because each source emits exactly one list, zip calls UpdateAllDatabase once and emits a
        // single true before completing.
        Observable merged = Observable.zip(loadProtocols(), loadServers(), updateAllFunction).doOnCompleted(() -> logCompletion());
        Function1 errorLogger = ApiUpdateErrorLogger.INSTANCE;
        // doOnError logs through ApiUpdateErrorLogger without swallowing the error.
        Observable logged = merged.doOnError(value -> forwardResult(errorLogger, value));
        return logged;
    }

    private static final void logCompletion() {
        Logger.INSTANCE.info("Completed updating database from API");
    }

    /**
     * Adapts the Kotlin Function1 logger to the Rx error action; the Unit it returns is dropped.
     */
    private static final void forwardResult(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
