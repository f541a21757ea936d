/*
 * Fetches the protocol list from the repository, writes it through
 * UpdateDispatcher.updateProtocols, and emits true once the write finishes. In call, the loaded
 * list passes through flatMap to updateProtocolsFor and then to updateDatabase. Completion is
 * logged, and errors go to ProtocolUpdateErrorLogger before propagating.
 */
package app.serverupdate;

import app.logging.Logger;
import app.server.ProtocolListRepository;
import app.update.UpdateDispatcher;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

public final class UpdateProtocolsFromApi implements Func1 {
    private final ProtocolListRepository fetchProtocols;
    private final UpdateDispatcher updateDatabase;

    public UpdateProtocolsFromApi(
            final ProtocolListRepository fetchProtocols,
            final UpdateDispatcher updateDatabase
    ) {
        this.fetchProtocols = fetchProtocols;
        this.updateDatabase = updateDatabase;
    }

    private final Observable loadProtocols() {
        // toList gathers all fetched protocols into one list, so the flatMap below runs once.
        Observable list = fetchProtocols.fetchProtocolList().cast(JsonProtocol.class).toList();
        return list;
    }

    private final Observable updateDatabase(final List list) {
        // Blocks the thread running the flatMap until the protocol update completes. An update
        // error is thrown here and becomes the outer stream's onError.
        List result = (List) updateDatabase.updateProtocols(list).toBlocking().last();
        Observable single = Observable.just(Boolean.TRUE);
        return single;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable call(Object object) {
        Observable protocols = loadProtocols();
        // The callback routes each emitted list to this instance's update. Since toList emits
        // once, the stream produces a single true.
        Function1 callback = value -> updateProtocolsFor(this, (List<JsonProtocol>) value);
        Observable mapped = protocols.flatMap(value -> mapToSingle(callback, value))
            .doOnCompleted(() -> logCompletion());
        Function1 errorLogger = ProtocolUpdateErrorLogger.INSTANCE;
        Observable logged = mapped.doOnError(value -> forwardResult(errorLogger, value));
        return logged;
    }

    /**
     * Static entry point that forwards a list to the instance's private updateDatabase.
     */
    public static final Observable updateProtocolsFor(
            final UpdateProtocolsFromApi instance,
            final List protocols
    ) {
        return instance.updateDatabase(protocols);
    }

    private static final Observable mapToSingle(Function1 callback, Object value) {
        // The cast holds because the callback built in call returns the Observable from
        // updateProtocolsFor.
        return (Observable) callback.invoke(value);
    }

    private static final void logCompletion() {
        Logger.INSTANCE.info("Completed updating protocols in database from API");
    }

    private static final void forwardResult(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
