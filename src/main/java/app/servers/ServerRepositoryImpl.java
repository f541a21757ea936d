/*
 * Implements ServerRepository by handing each call straight to a ServiceStatusSource gateway.
 * Refresh scheduling and updates return the gateway's Completables unchanged. Server data comes
 * from the gateway's getLocations.
 */
package app.servers;

import app.vpn.repository.ServiceStatusSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class ServerRepositoryImpl implements ServerRepository {
    private final ServiceStatusSource gateway;
    private ServerSort sortOrder;

    @Override
    public Completable scheduleServerRefresh() {
        return gateway.scheduleRefresh();
    }

    @Override
    public Completable updateServers() {
        return gateway.updateServers();
    }

    @Override
    public Maybe observeServers() {
        return gateway.getLocations();
    }

    public ServerRepositoryImpl(ServiceStatusSource externalServersGateway) {
        Intrinsics.checkNotNullParameter(externalServersGateway, "externalServersGateway");
        gateway = externalServersGateway;
        // Country order is the sort order set at construction.
        sortOrder = ServerSort.CountrySort;
    }
}
