package app.vpn.openvpn;

import static com.cyvano.vpn.module.common.api.RecordingStateListener.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.RecordingStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.Protocol;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import app.vpn.auth.OpenVpnAuth;
import app.vpn.openvpn.config.OpenVpnConfigBuilder;
import vpn.model.VpnEvents;

@RunWith(RobolectricTestRunner.class)
public class OpenVpnConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectReachesConnectedReportsDataAndDisconnects() {
        ShadowVpnService.setPrepareResult(null);
        // The system binds and starts the OpenVPN service as the connection asks
        ServiceController<VPNModuleOpenVPNService> service = Robolectric.buildService(VPNModuleOpenVPNService.class).create();
        Intent bind = new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VPNModuleOpenVPNService.class), service.get().onBind(bind));
        RecordingStateListener listener = new RecordingStateListener();
        VpnApi vpnApi = new VpnApi(app);
        vpnApi.registerStateListener(listener);
        ConnectionConfiguration connection = new ConnectionConfiguration("vpn.test", Protocol.UDP, "AES-256-CBC", 1194,
                false, true, false, Collections.<String>emptyList(), Collections.<String>emptyList());

        vpnApi.connect(new OpenVpnConfiguration(connection, new OpenVpnAuth.UserPass("user", "secret"),
                notification(1), notification(2), new OpenVpnConfigBuilder()));
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(lastStartedService()).startCommand(0, 1);

        assertEquals(2, listener.lastState());
        File credentials = new File(app.getCacheDir(), "YmVlcg.conf");
        assertTrue(credentials.exists());

        VpnEvents.updateByteCount(4096, 1024);
        IVpnDataTransferred data = listener.data.get(listener.data.size() - 1);
        assertEquals(4096, data.getDown());
        assertEquals(1024, data.getUp());

        vpnApi.disconnect();

        assertEquals(0, listener.lastState());
        assertFalse(credentials.exists());
    }

    private Intent lastStartedService() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        return started.get(started.size() - 1);
    }
}
