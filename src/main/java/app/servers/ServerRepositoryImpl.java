package app.servers;

import app.vpn.repository.ServiceStatusSource;

import jd.Intrinsics;

import wb.Completable;
import wb.i_2;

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
    public i_2 observeServers() {
        return gateway.getStatus();
    }

    public ServerRepositoryImpl(ServiceStatusSource externalServersGateway) {
        Intrinsics.f(externalServersGateway, "externalServersGateway");
        gateway = externalServersGateway;
        // The sort order starts as CountrySort.
        sortOrder = ServerSort.CountrySort;
    }
}
