/*
 * Feeds VpnStatusManager.fetchServer a built ServerStatus and checks the VpnMaintenance it emits.
 * A set maintenance flag gives IN_MAINTENANCE; otherwise a future scheduled time gives
 * UPCOMING_MAINTENANCE, and a past or zero time gives ACTIVE.
 */
package vpn.control;

import static org.junit.Assert.assertEquals;

import app.model.ServerStatus;
import app.vpn.config.VpnMaintenance;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;

import org.junit.Test;

public class VpnStatusManagerTest {
    /**
     * In Unix seconds, the unit of the scheduled time in the server status.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Test
    public void maintenanceStateOfTheConnectedServer() {
        assertStatus(VpnMaintenanceStatus.IN_MAINTENANCE, true, 0);
        assertStatus(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, false, now + 3600);
        assertStatus(VpnMaintenanceStatus.ACTIVE, false, now - 3600);
        assertStatus(VpnMaintenanceStatus.ACTIVE, false, 0);
    }

    private static void assertStatus(VpnMaintenanceStatus expected, boolean maintenance, long scheduled) {
        ServerStatus server = ServerStatus.builder().name("us-nyc-01").pop("us-nyc").ip("192.0.2.10")
                .maintenance(maintenance).scheduled(scheduled).exists(true).build();
        assertEquals(new VpnMaintenance(expected, server), new VpnStatusManager().fetchServer(server).toBlocking().single());
    }
}
