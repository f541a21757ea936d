/*
 * Flattens server JSON into one capacity record per protocol and hands the whole list to a
 * FlowBuilder, returning the Observable it produces. Each call walks every server and then every
 * protocol within it, so the output follows server order first and protocol order second. The
 * FlowBuilder is supplied once at construction and reused for every call.
 */
package app.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.LinkedList;
import java.util.List;

import app.plan.FlowBuilder;
import app.model.ServerProtocol;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class CapacityUpdater {
    private final FlowBuilder storeCapacity;

    public CapacityUpdater(final FlowBuilder storeCapacity) {
        Intrinsics.checkNotNullParameter(storeCapacity, "storeCapacity");
        this.storeCapacity = storeCapacity;
    }

    /**
     * Builds one ServerProtocol per protocol of each server, tagged with that server's name. Two
     * servers with three protocols each give six entries. An empty list still reaches
     * storeCapacity.
     */
    public final Observable updateCapacity(final List jsonServers) {
        Intrinsics.checkNotNullParameter(jsonServers, "jsonServers");

        final List<ServerProtocol> serverProtocols = new LinkedList();

        for (final Object jsonServer : jsonServers) {
            JsonServer server = (JsonServer) jsonServer;
            final String serverName = server.getName();
            final List protocols = server.getProtocols();

            // Unchecked cast: an element that is not a JsonProtocol raises ClassCastException in
            // the middle of the loop, before anything is scheduled.
            for (final JsonProtocol protocol : (List<JsonProtocol>) protocols) {
                final ServerProtocol serverProtocol = ServerProtocol.builder()
                        .serverName(serverName)
                        .protocolId(protocol.getId())
                        .capacity(protocol.getCapacity())
                        .build();

                serverProtocols.add(serverProtocol);
            }
        }

        final Observable completable = storeCapacity.schedule(serverProtocols);
        // Kotlin-style null check on the scheduled result, so a null return from schedule throws
        // here instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(completable, "store(...)");
        return completable;
    }
}
