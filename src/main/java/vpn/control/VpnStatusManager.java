package vpn.control;

import app.model.ServerStatus;
import app.vpn.config.VpnMaintenance;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;

import rx.Observable;

/**
 * Decides the maintenance state of the connected server: in maintenance now, maintenance
 * scheduled (the scheduled time, in seconds, is still ahead), or active.
 */
public final class VpnStatusManager {
    public Observable<VpnMaintenance> fetchServer(ServerStatus server) {
        return Observable.fromCallable(() -> new VpnMaintenance(statusOf(server), server));
    }

    private static VpnMaintenanceStatus statusOf(ServerStatus server) {
        if (server.isInMaintenance()) {
            return VpnMaintenanceStatus.IN_MAINTENANCE;
        }
        long scheduled = server.getScheduledMaintenance();
        if (scheduled != 0 && scheduled > System.currentTimeMillis() / 1000) {
            return VpnMaintenanceStatus.UPCOMING_MAINTENANCE;
        }
        return VpnMaintenanceStatus.ACTIVE;
    }
}
