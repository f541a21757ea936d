package app.vpn.state;

import static com.cyvano.vpn.module.common.api.RecordingStateListener.notification;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvano.vpn.module.common.api.RecordingStateListener;
import com.cyvano.vpn.module.common.api.VpnApi;
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;

import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

// Instrumented like the framework, so that loading the native bridge is a no-op as on Robolectric's Android
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyvano.vpn.module.strongswan.api.service")
public class VpnConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectReachesConnectedAndDisconnects() {
        ShadowVpnService.setPrepareResult(null);
        // The system binds the strongSwan state service for the connection and for charon
        VPNModuleStrongSwanVpnStateService stateService = Robolectric.buildService(VPNModuleStrongSwanVpnStateService.class).create().get();
        Intent bind = new Intent(app, VPNModuleStrongSwanVpnStateService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VPNModuleStrongSwanVpnStateService.class), stateService.onBind(bind));
        RecordingStateListener listener = new RecordingStateListener();
        VpnApi vpnApi = new VpnApi(app);
        vpnApi.registerStateListener(listener);
        StrongSwanVpnProfile profile = new StrongSwanVpnProfile("ike.test", "user", "secret", null, null, "ike.test",
                null, null, 500, new TreeSet<String>(), StrongSwanVpnType.IKEV2_EAP, null, "0.0.0.0/0",
                Collections.<String>emptyList());

        vpnApi.connect(new StrongSwanConfiguration(profile, notification(1), notification(2)));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Robolectric.buildService(StrongSwanService.class, started.get(started.size() - 1)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, listener.lastState());

        vpnApi.disconnect();

        assertEquals(0, listener.lastState());
    }
}
