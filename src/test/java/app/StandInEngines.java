package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.service.StrongSwanService;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

/**
 * What the system does for the VPN engines (the stand-ins in stubs/engines) in the tests: the user
 * grants the VPN permission, the engines' services bind, and the services the app starts run.
 */
public final class StandInEngines {
    private StandInEngines() {
    }

    public static void grantAndBind(Application app) {
        ShadowVpnService.setPrepareResult(null);
        bind(app, VPNModuleOpenVPNService.class, new Intent(app, VPNModuleOpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE"));
        bind(app, VPNModuleStrongSwanVpnStateService.class, new Intent(app, VPNModuleStrongSwanVpnStateService.class));
    }

    private static void bind(Application app, Class<? extends Service> serviceClass, Intent bind) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, serviceClass),
                Robolectric.buildService(serviceClass).create().get().onBind(bind));
    }

    /**
     * Runs the main thread, and the engine services the app starts, until done holds (Screens.idleUntil).
     */
    public static void runUntil(Application app, BooleanSupplier done) {
        Screens.idleUntil(() -> {
            runStarted(app);
            return done.getAsBoolean();
        });
    }

    /** Runs until the Connection tab shows a connected location. */
    public static void awaitConnected(Activity home) {
        runUntil(home.getApplication(), () -> home.findViewById(R.id.connection_location) != null
                && ((TextView) home.findViewById(R.id.connection_location)).getText().toString().startsWith("Connected to"));
    }

    private static void runStarted(Application app) {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
            if (name.equals(VPNModuleOpenVPNService.class.getName())) {
                Robolectric.buildService(VPNModuleOpenVPNService.class, started).create().startCommand(0, 1);
            } else if (name.equals(StrongSwanService.class.getName())) {
                Robolectric.buildService(StrongSwanService.class, started).create().startCommand(0, 1);
            }
        }
    }
}
