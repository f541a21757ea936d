/*
 * Checks that updating the server database with parsed protocol and server lists replaces what was
 * seeded, and that country names follow the locale. Each test seeds the database through SdkGraph
 * first. It then feeds JSON through JsonListTransform by way of parse, or applies a locale step to
 * the observed database. Results are read back through the graph's getPops, getServers and
 * getProtocols queries. The seed must come before the update, because the assertions count only
 * what the replacement leaves.
 */
package app.serverupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.SdkGraph;
import app.entity.PopJoin;
import app.entity.ServerEntity;
import app.model.ConnectedProtocol;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import http.JsonListTransform;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateAllDatabaseTest {
    /**
     * A single protocol with id 16. The servers below point at it by that id, so their capacity
     * entries attach to this protocol.
     */
    private static final String PROTOCOLS = "{\"protocols\": [{\"id\": 16, \"name\": \"wireguard\", \"cipher\": \"\", \"port\": 51820,"
            + " \"protocol\": \"udp\", \"scramble\": false, \"scramble_word\": \"\", \"hostname\": \"\", \"remote_id\": \"\"}]}";
    /**
     * Two servers in different pops, and the Frankfurt one is flagged for maintenance. Below, its
     * pop is left out of getAll, but its server is still found by country and city.
     */
    private static final String SERVERS = "{\"servers\": ["
            + "{\"name\": \"fr-par-01\", \"pop\": \"fr-par\", \"city\": \"Paris\", \"country\": \"FR\", \"lat\": 48.86, \"lng\": 2.35,"
            + " \"ip\": \"192.0.2.30\", \"maintenance\": false, \"scheduled\": 0, \"exists\": true, \"protocols\": [{\"id\": 16, \"capacity\": 25}]},"
            + "{\"name\": \"de-fra-01\", \"pop\": \"de-fra\", \"city\": \"Frankfurt\", \"country\": \"DE\", \"lat\": 50.11, \"lng\": 8.68,"
            + " \"ip\": \"192.0.2.13\", \"maintenance\": true, \"scheduled\": 0, \"exists\": true, \"protocols\": [{\"id\": 16, \"capacity\": 20}]}]}";

    private final SdkGraph sdk = new SdkGraph(RuntimeEnvironment.getApplication());

    @Test
    public void aFetchedListReplacesServersPopsProtocolsAndCapacity() {
        sdk.seed();

        assertTrue(sdk.updateAll.updateAll(parse(PROTOCOLS, JsonProtocolList.class).getProtocols(),
                parse(SERVERS, JsonServerList.class).getServers()));

        // Frankfurt's only server is now in maintenance and the bundled servers are gone.
        List<PopJoin> pops = SdkGraph.list(sdk.getPops.getAll());
        assertEquals(1, pops.size());
        // The JSON carries the code FR, and the stored pop shows a full country name. So the code
        // is turned into a name during the update.
        assertEquals("France", pops.get(0).getPop().getCountry());
        assertEquals("Paris", pops.get(0).getPop().getCity());

        List<ServerEntity> paris = SdkGraph.list(sdk.getServers.getServersNamed("FR", "Paris", "WireGuard"));
        assertEquals("fr-par-01", paris.get(0).getStatus().getName());
        // The load read back is the capacity of 25 from this server's protocol entry.
        assertEquals(25, paris.get(0).getLoad());
        List<ServerEntity> frankfurt = SdkGraph.list(sdk.getServers.getServers("DE", "Frankfurt"));
        assertTrue(frankfurt.get(0).getStatus().isMaintenance());

        // Looked up by the server's status and the protocol's JSON name. The port comes from the
        // protocol list, not from the server list.
        ConnectedProtocol wireGuard = (ConnectedProtocol) sdk.getProtocols
                .fetchProtocolSettings(paris.get(0).getStatus(), "wireguard").toBlocking().single();
        assertEquals(51820, wireGuard.port());
    }

    @Test
    public void countryNamesFollowTheDeviceLanguage() {
        sdk.seed();
        // DatabaseLocaleSetter runs as the flatMap function, and the test blocks until it emits
        // once. The renaming is therefore finished before the query.
        sdk.database.observeDatabase().flatMap(new DatabaseLocaleSetter(Locale.GERMAN)).toBlocking().single();

        List<PopJoin> germany = SdkGraph.list(sdk.getPops.getByCountry("DE"));
        assertEquals("Deutschland", germany.get(0).getPop().getCountry());
    }

    /**
     * Wraps the JSON in a UTF-8 byte stream, as a response body would arrive, and blocks for the
     * single parsed value.
     */
    private static <T> T parse(String json, Class<T> type) {
        return new JsonListTransform<>(type).call(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))).toBlocking().single();
    }
}
