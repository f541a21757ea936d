/*
 * Fetches the server list from the repository and writes servers, pops and capacity through
 * UpdateDispatcher. It emits true when all three writes finish. In call, the loaded list is mapped
 * through updateServersFor to updateDatabase. Completion is logged, and errors go to
 * ServerUpdateErrorLogger before propagating.
 */
package app.serverupdate;

import app.logging.Logger;
import app.server.ServerListRepository;
import app.update.UpdateDispatcher;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

public final class UpdateServersFromApi implements Func1 {
    private final ServerListRepository fetchServers;
    private final UpdateDispatcher updateDatabase;

    public UpdateServersFromApi(
            final ServerListRepository fetchServers,
            final UpdateDispatcher updateDatabase
    ) {
        this.fetchServers = fetchServers;
        this.updateDatabase = updateDatabase;
    }

    private final Observable loadServers() {
        // toList waits for the repository stream to complete and emits all servers as one list, so
        // the map below runs once.
        Observable list = fetchServers.fetchServerList().cast(JsonServer.class).toList();
        return list;
    }

    @SuppressWarnings("unchecked")
    private final boolean updateDatabase(final List list) {
        // The three updates share the same server list and run merged. toBlocking().last() holds
        // the mapping thread until all complete, and rethrows any update error into the stream.
        List serverUpdate = (List) Observable.merge(
            updateDatabase.updateServers(list),
            updateDatabase.updatePops(list),
            updateDatabase.updateCapacity(list)
        ).toBlocking().last();
        return true;
    }

    @Override
    public Observable call(Object input) {
        Observable servers = loadServers();
        Function1 callback = value -> updateServersFor(this, (List<JsonServer>) value);
        // map is used here because updateDatabase returns a plain boolean rather than an
        // Observable; the single list yields a single true.
        Observable mapped = servers.map(value -> mapToBoolean(callback, value))
            .doOnCompleted(() -> logCompletion());
        Function1 errorLogger = ServerUpdateErrorLogger.INSTANCE;
        Observable logged = mapped.doOnError(value -> forwardResult(errorLogger, value));
        return logged;
    }

    public static final boolean updateServersFor(
            final UpdateServersFromApi instance,
            final List servers
    ) {
        // Static entry point that forwards the list to the instance's private updateDatabase.
        return instance.updateDatabase(servers);
    }

    private static final Boolean mapToBoolean(Function1 callback, Object value) {
        // The cast holds because updateServersFor returns a boolean, which is boxed to Boolean.
        return (Boolean) callback.invoke(value);
    }

    private static final void logCompletion() {
        Logger.INSTANCE.info("Completed updating servers in database from API");
    }

    /**
     * Passes the throwable to the Kotlin logger; the Unit result is ignored.
     */
    private static final void forwardResult(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
