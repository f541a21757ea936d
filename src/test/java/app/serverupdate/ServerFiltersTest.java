/*
 * Checks the two server filters. StaleServerFilter judges a server by its maintenance flag,
 * existence and scheduled time. ServerLoadFilter compares a server's load with a threshold. The
 * server helper builds a ServerEntity whose name and capacity both come from the given load.
 */
package app.serverupdate;

import static org.junit.Assert.assertEquals;

import app.entity.ServerEntity;
import app.model.ServerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerFiltersTest {
    private static final long HOUR = 3600;

    @Test
    public void staleServersAreDroppedAndLoadMustStayBelowTheThreshold() {
        // now is in seconds, like HOUR, matching the scheduled times passed to the filter.
        long now = System.currentTimeMillis() / 1000;
        StaleServerFilter stale = new StaleServerFilter();
        // When a server is not in maintenance and exists, a scheduled time of 0 or of seven hours
        // ahead counts as stale, and one hour ahead does not. A server in maintenance, or one that
        // does not exist, is never counted as stale here.
        assertEquals(true, stale.isStaleServer(server(false, true, 0, 50)));
        assertEquals(false, stale.isStaleServer(server(true, true, 0, 50)));
        assertEquals(false, stale.isStaleServer(server(false, false, 0, 50)));
        assertEquals(false, stale.isStaleServer(server(false, true, now + HOUR, 50)));
        assertEquals(true, stale.isStaleServer(server(false, true, now + 7 * HOUR, 50)));

        ServerLoadFilter load = new ServerLoadFilter(85);
        // With a threshold of 85, a load of 84 passes and 85 does not, so the bound is exclusive.
        assertEquals(true, load.isBelowThreshold(server(false, true, 0, 84)));
        assertEquals(false, load.isBelowThreshold(server(false, true, 0, 85)));
    }

    /**
     * The load sets both the name ("s" plus the load) and the capacity, while pop and ip are
     * fixed.
     */
    static ServerEntity server(boolean maintenance, boolean exists, long scheduled, int load) {
        ServerStatus status = ServerStatus.builder().name("s" + load).pop("p").ip("192.0.2.1")
                .maintenance(maintenance).scheduled(scheduled).exists(exists).build();
        return ServerEntity.builder().serverStatus(status).capacity(load).build();
    }
}
