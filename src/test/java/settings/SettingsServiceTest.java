/*
 * Builds SettingsService by hand over two stores sharing the same preferences under the prefix
 * user., plus a PortsGateway over a real VpnManager, all taken from an ApiGraph. Reads use
 * blockingGet and writes use blockingAwait, so each write lands before the next read.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ApiGraph;
import app.location.CityLocation;
import app.location.EmptyServerLocation;
import app.location.ServerLocationAdapter;
import app.storage.FileCredentialStore;
import app.storage.SecureStore;
import app.vpn.repository.PortsGateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.Protocol;
import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.Settings;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vpn.facade.VpnManager;

/**
 * The connection settings over the app's stores and the SDK's protocol list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsServiceTest {
    /**
     * Supplies the application, configuration, preferences and API server that the stores and
     * VpnManager below use.
     */
    private final ApiGraph api = new ApiGraph();
    /**
     * ServerLocation goes through its own adapter, so a stored CityLocation comes back as that
     * concrete type and compares equal.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(ServerLocation.class, new ServerLocationAdapter()).create();
    private final SettingsService settings = new SettingsService(new FileCredentialStore("user.", api.preferences, gson),
            new SecureStore("user.", api.preferences, new Gson()), new PortsGateway(new VpnManager(api.app, api.config)));

    @After
    public void stopServer() {
        // Stopped after every test, so no server outlives the test that started it.
        api.server.stop();
    }

    @Test
    public void generalOptionsStartAsOpenVpnOverUdpAndCarryThePortsOfTheirTransport() {
        Settings.GeneralConnection general = (Settings.GeneralConnection) settings.getServerList().blockingGet();
        assertEquals(VpnProtocol.OPENVPN, general.getVpnProtocol());
        // With nothing stored, the defaults are OpenVPN over UDP, and the offered ports hold only
        // 1194.
        assertEquals(Collections.singletonList(1194), numbers(general.getPorts()));

        // Switching to TCP on 443 must also switch the offered ports to the TCP list, here only
        // 443; the empty list passed in is not what is read back.
        settings.updateGeneralConnection(new Settings.GeneralConnection(true, true, VpnProtocol.OPENVPN, Protocol.TCP,
                new Port(443), new ArrayList<Port>(), Settings.GeneralConnection.StartupConnectOption.FASTEST_SERVER)).blockingAwait();

        general = (Settings.GeneralConnection) settings.getServerList().blockingGet();
        assertEquals(Protocol.TCP, general.getProtocol());
        assertEquals(443, general.getPort().getNumber());
        assertEquals(Collections.singletonList(443), numbers(general.getPorts()));
    }

    @Test
    public void theRequestedLocationIsTheFastestUntilOneIsChosenAndTheStartupOptionCanResetIt() {
        assertTrue(settings.observeSettings().blockingGet().getLocation() instanceof EmptyServerLocation);
        CityLocation frankfurt = new CityLocation("Frankfurt", "Germany", "DE");

        // Choosing a location stores it as the requested one, replacing the empty default.
        settings.selectServer(frankfurt).blockingAwait();
        assertEquals(frankfurt, settings.observeSettings().blockingGet().getLocation());

        settings.updateGeneralConnection(new Settings.GeneralConnection(false, false, VpnProtocol.OPENVPN, Protocol.UDP,
                new Port(1194), new ArrayList<Port>(), Settings.GeneralConnection.StartupConnectOption.FASTEST_SERVER)).blockingAwait();
        // With FASTEST_SERVER set as the startup option, disconnecting resets the chosen location
        // to EmptyServerLocation.
        settings.disconnect().blockingAwait();
        assertTrue(settings.observeSettings().blockingGet().getLocation() instanceof EmptyServerLocation);
    }

    /**
     * Reduces ports to their numbers so they compare with plain integer lists.
     */
    private static List<Integer> numbers(List<Port> ports) {
        List<Integer> numbers = new ArrayList<>();
        for (Port port : ports) {
            numbers.add(port.getNumber());
        }
        return numbers;
    }
}
