/*
 * Exercises server selection in GeoServerList over a seeded database. It covers the fastest server
 * for a user's country and position, the best server in a country or city with an optional
 * protocol filter, an error for a country with no servers, and the random pick among the least
 * loaded servers. Each test seeds a new SdkGraph's database first, and results come back as rx
 * Observables that are read with toBlocking().single().
 */
package app.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.SdkGraph;
import app.entity.ServerEntity;
import app.model.ServerStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeoServerListTest {
    private final SdkGraph sdk = new SdkGraph(RuntimeEnvironment.getApplication());
    // A user in Zurich: no servers in Switzerland, Frankfurt nearest.
    private final GeoServerList zurich = sdk.serverList("CH", 47.37, 8.54);

    @Before
    public void seed() {
        sdk.seed();
    }

    @Test
    public void fastestIsTheLeastLoadedServerAmongTheNearestPops() {
        // Tokyo's server has the lowest load of all but is far away.
        assertEquals("de-fra-01", name(zurich.getServer()));
        assertEquals("de-fra-01", name(zurich.getServerForProtocol("wireguard")));
    }

    @Test
    public void homeCountryComesFirstWhenItHasFewPops() {
        // A user in Great Britain at London's coordinates is given the London server.
        assertEquals("gb-lon-01", name(sdk.serverList("GB", 51.51, -0.13).getServer()));
    }

    @Test
    public void bestInACountryAndInACity() {
        // Without a city, the best US server is New York's. Naming Los Angeles narrows the choice
        // to that city, and New York with the WireGuard filter still yields the New York server.
        assertEquals("us-nyc-01", name(zurich.findServers("US", null, null)));
        assertEquals("us-lax-01", name(zurich.findServers("US", "Los Angeles", null)));
        assertEquals("us-nyc-01", name(zurich.findServers("US", "New York", "WireGuard")));
    }

    @Test(expected = NoServersException.class)
    public void aCountryWithoutServersIsAnError() {
        // findServers returns an Observable, so the NoServersException only surfaces once it is
        // subscribed through toBlocking().single().
        zurich.findServers("FR", null, null).toBlocking().single();
    }

    @Test
    public void picksAmongTheLeastLoadedFifteenPercent() {
        List<ServerEntity> servers = new ArrayList<>();
        // Ten servers with distinct loads. Each server's name carries its load, so s10 is the
        // least loaded.
        for (int load : new int[]{90, 70, 60, 50, 40, 30, 25, 20, 15, 10}) {
            ServerStatus status = ServerStatus.builder().name("s" + load).ip("192.0.2.1").exists(true).build();
            servers.add(ServerEntity.builder().serverStatus(status).capacity(load).build());
        }
        // Only s10 and s15, the two lowest loads, may be picked. Twenty draws make it likely that
        // a pick outside that pair would show up.
        for (int i = 0; i < 20; i++) {
            String picked = name(zurich.pickServer(servers));
            assertTrue(picked, picked.equals("s10") || picked.equals("s15"));
        }
    }

    /**
     * The parameter is a raw Observable, so its single emission is cast to ServerEntity and
     * reduced to its status name.
     */
    private static String name(rx.Observable server) {
        return ((ServerEntity) server.toBlocking().single()).getStatus().getName();
    }
}
