package app.servers;

import app.vpn.repository.ServiceStatusSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Holds no server data; each method returns the gateway's result directly.
 */
public final class ServerRepositoryImpl implements ServerRepository {
    private final ServiceStatusSource gateway;
    private ServerSort sortOrder;

    @Override
    public Completable loadCountries() {
        return gateway.pause();
    }

    @Override
    public Completable loadCities() {
        return gateway.resume();
    }

    @Override
    public Maybe observeServers() {
        return gateway.getStatus();
    }

    public ServerRepositoryImpl(ServiceStatusSource externalServersGateway) {
        Intrinsics.checkNotNullParameter(externalServersGateway, "externalServersGateway");
        gateway = externalServersGateway;
        // The sort order starts as CountrySort.
        sortOrder = ServerSort.CountrySort;
    }
}
