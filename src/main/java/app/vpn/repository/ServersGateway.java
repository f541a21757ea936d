package app.vpn.repository;

import androidx.work.WorkManager;

import app.location.CityLocation;
import app.rx.RxSourceBridgeKt;
import app.vpn.model.VpnPop;

import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

import vpn.facade.AuthTokenSource;

/**
 * The server list through the SDK: its locations, its update from the API, and the periodic
 * refresh work.
 */
public final class ServersGateway implements ServiceStatusSource {
    private final AuthTokenSource vpnSdk;
    private final WorkManager workManager;

    public ServersGateway(AuthTokenSource vpnSdk, WorkManager workManager) {
        this.vpnSdk = vpnSdk;
        this.workManager = workManager;
    }

    /** One location a city, in the order of the server database (country, then city). */
    @Override
    public Maybe getLocations() {
        return RxSourceBridgeKt.toSingle(vpnSdk.getLocations())
                .map(pops -> {
                    List<CityLocation> locations = new ArrayList<>();
                    for (Object item : (List) pops) {
                        VpnPop pop = (VpnPop) item;
                        locations.add(new CityLocation(pop.getCity(), pop.getCountry(), pop.getCountryCode()));
                    }
                    return locations;
                })
                .toMaybe();
    }

    /**
     * Schedules the periodic server refresh (ServerRepository.scheduleServerRefresh, on the home screen's
     * start, whose error log reads "Error scheduling server refresh").
     */
    @Override
    public Completable scheduleRefresh() {
        return Completable.fromAction(() -> ServersRefreshWorker.Companion.schedule(workManager));
    }

    /** Updates the server and protocol lists from the API (the refresh work's run). */
    @Override
    public Completable updateServers() {
        return RxSourceBridgeKt.toSingle(vpnSdk.updateServers()).ignoreElement();
    }

    /** Cancels the periodic server refresh. */
    @Override
    public Completable cancelRefresh() {
        return Completable.fromAction(() -> workManager.cancelUniqueWork(ServersRefreshWorker.UNIQUE_NAME));
    }
}
