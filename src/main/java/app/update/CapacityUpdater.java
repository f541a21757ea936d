package app.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.LinkedList;
import java.util.List;

import app.plan.FlowBuilder;
import app.protocol.ServerProtocol;
import jd.k_2;
import xe.e_2;

public final class CapacityUpdater {
    private final FlowBuilder storeCapacity;

    public CapacityUpdater(final FlowBuilder storeCapacity) {
        k_2.f(storeCapacity, "storeCapacity");
        this.storeCapacity = storeCapacity;
    }

    /**
     * Builds one ServerProtocol per protocol of each server, tagged with that server's pop. Two
     * servers with three protocols each give six entries. An empty list still reaches
     * storeCapacity.
     */
    public final e_2 updateCapacity(final List jsonServers) {
        k_2.f(jsonServers, "jsonServers");

        final List<ServerProtocol> serverProtocols = new LinkedList();

        for (final Object jsonServer : jsonServers) {
            JsonServer server = (JsonServer) jsonServer;
            final String pop = server.g();
            final List protocols = server.p();

            for (final JsonProtocol protocol : (List<JsonProtocol>) protocols) {
                final ServerProtocol serverProtocol = ServerProtocol.builder()
                        .pop(pop)
                        .protocol(protocol.h())
                        .capacity(protocol.o())
                        .build();

                serverProtocols.add(serverProtocol);
            }
        }

        // All entries go to storeCapacity in a single schedule call.
        final e_2 completable = storeCapacity.schedule(serverProtocols);
        k_2.e(completable, "store(...)");
        return completable;
    }
}
