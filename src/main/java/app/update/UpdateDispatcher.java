package app.update;

import dagger.Lazy;

import java.util.List;

import jd.k_2;
import xe.e_2;

/**
 * Holds each updater behind dagger.Lazy, so none is built until its method first runs; later calls
 * reuse it.
 */
public final class UpdateDispatcher {
    private final Lazy updateServersLazy;
    private final Lazy updatePopsLazy;
    private final Lazy updateProtocolsLazy;
    private final Lazy updateCapacityLazy;

    /**
     * Argument order matters: servers, pops, protocols, capacity. Each Lazy is cast to its updater
     * type on use, so a swap fails with ClassCastException.
     */
    public UpdateDispatcher(
            final Lazy updateServersLazy,
            final Lazy updatePopsLazy,
            final Lazy updateProtocolsLazy,
            final Lazy updateCapacityLazy
    ) {
        k_2.f(updateServersLazy, "updateServersLazy");
        k_2.f(updatePopsLazy, "updatePopsLazy");
        k_2.f(updateProtocolsLazy, "updateProtocolsLazy");
        k_2.f(updateCapacityLazy, "updateCapacityLazy");

        this.updateServersLazy = updateServersLazy;
        this.updatePopsLazy = updatePopsLazy;
        this.updateProtocolsLazy = updateProtocolsLazy;
        this.updateCapacityLazy = updateCapacityLazy;
    }

    /**
     * Passes the list on unchanged; an empty list is not filtered here.
     */
    public final e_2 updateCapacity(final List jsonServers) {
        k_2.f(jsonServers, "jsonServers");
        final CapacityUpdater updater = (CapacityUpdater) updateCapacityLazy.get();
        return updater.updateCapacity(jsonServers);
    }

    public final e_2 updatePops(final List serverList) {
        k_2.f(serverList, "serverList");
        final PopsUpdater updater = (PopsUpdater) updatePopsLazy.get();
        return updater.updatePops(serverList);
    }

    public final e_2 updateProtocols(final List jsonProtocols) {
        k_2.f(jsonProtocols, "jsonProtocols");
        final ProtocolUpdater updater = (ProtocolUpdater) updateProtocolsLazy.get();
        final e_2 completable = updater.updateProtocols(jsonProtocols);
        k_2.e(completable, "execute(...)");
        return completable;
    }

    public final e_2 updateServers(final List serverList) {
        k_2.f(serverList, "serverList");
        final ServerUpdater updater = (ServerUpdater) updateServersLazy.get();
        final e_2 completable = updater.updateServers(serverList);
        k_2.e(completable, "execute(...)");
        return completable;
    }
}
