/*
 * Routes each kind of JSON update to its own updater and returns that updater's Observable. The
 * updaters sit behind dagger Lazy handles, so none is built until its method is first called, and
 * under Lazy's contract the same instance is reused after that. Each method checks its list for
 * null before touching the Lazy.
 */
package app.update;

import dagger.Lazy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class UpdateDispatcher {
    private final Lazy updateServersLazy;
    private final Lazy updatePopsLazy;
    private final Lazy updateProtocolsLazy;
    private final Lazy updateCapacityLazy;

    public UpdateDispatcher(
            final Lazy updateServersLazy,
            final Lazy updatePopsLazy,
            final Lazy updateProtocolsLazy,
            final Lazy updateCapacityLazy
    ) {
        Intrinsics.checkNotNullParameter(updateServersLazy, "updateServersLazy");
        Intrinsics.checkNotNullParameter(updatePopsLazy, "updatePopsLazy");
        Intrinsics.checkNotNullParameter(updateProtocolsLazy, "updateProtocolsLazy");
        Intrinsics.checkNotNullParameter(updateCapacityLazy, "updateCapacityLazy");

        this.updateServersLazy = updateServersLazy;
        this.updatePopsLazy = updatePopsLazy;
        this.updateProtocolsLazy = updateProtocolsLazy;
        this.updateCapacityLazy = updateCapacityLazy;
    }

    public final Observable updateCapacity(final List jsonServers) {
        Intrinsics.checkNotNullParameter(jsonServers, "jsonServers");
        // The cast assumes updateCapacityLazy wraps a CapacityUpdater. The four handles differ
        // only by constructor position, so swapping arguments still compiles but fails here with
        // ClassCastException.
        final CapacityUpdater updater = (CapacityUpdater) updateCapacityLazy.get();
        return updater.updateCapacity(jsonServers);
    }

    public final Observable updatePops(final List serverList) {
        Intrinsics.checkNotNullParameter(serverList, "serverList");
        final PopsUpdater updater = (PopsUpdater) updatePopsLazy.get();
        return updater.updatePops(serverList);
    }

    public final Observable updateProtocols(final List jsonProtocols) {
        Intrinsics.checkNotNullParameter(jsonProtocols, "jsonProtocols");
        final ProtocolUpdater updater = (ProtocolUpdater) updateProtocolsLazy.get();
        final Observable completable = updater.updateProtocols(jsonProtocols);
        // Null-checks the updater's result here for the protocol and server paths, while the
        // capacity and pops paths rely on the checks inside their own updaters.
        Intrinsics.checkNotNullExpressionValue(completable, "execute(...)");
        return completable;
    }

    public final Observable updateServers(final List serverList) {
        Intrinsics.checkNotNullParameter(serverList, "serverList");
        final ServerUpdater updater = (ServerUpdater) updateServersLazy.get();
        final Observable completable = updater.updateServers(serverList);
        Intrinsics.checkNotNullExpressionValue(completable, "execute(...)");
        return completable;
    }
}
