/*
 * Runs one IKEv2 connection through the strongSwan state service. connect stores the profile,
 * marks the request and binds the service. setService then receives the bound service: it sets the
 * notifications, registers this object as listener and, while a connect is pending, starts the
 * connection with the profile's UUID and password. stateChanged turns each service state into a
 * numeric state and a status code, which report records and forwards to the state manager;
 * disconnect undoes the listener and the binding.
 */
package app.vpn.state;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.VpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

import app.logging.Logger;
import app.vpn.resources.ConnectionStatusCodes;
import vpn.notification.NotificationConfigurable;

/**
 * Drives one IKEv2 connection: stores the profile, binds the strongSwan state service, starts the
 * connection through it and reports each state of that service to the state manager.
 */
public final class VpnConnection implements IVpnConnection, VpnStateServiceHolder, VpnStateService.VpnStateListener {
    private final Context context;
    private final VpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;
    private final NotificationConfigurable notification;
    private final NotificationConfigurable revokedNotification;
    private final VpnProfile profile;
    private final VpnStateServiceConnection serviceConnection = new VpnStateServiceConnection(this);
    /**
     * Null until setService receives a service, and null again after disconnect or
     * setService(null); stateChanged ignores events while it is null.
     */
    private VPNModuleStrongSwanVpnStateService service;
    /**
     * True from connect until disconnect; setService starts a connection only while it holds, so a
     * service that binds after a disconnect is not asked to connect.
     */
    private boolean connectRequested;
    /**
     * Volatile so getCurrentState on any thread sees the last value that report wrote.
     */
    private volatile int state;

    public VpnConnection(Context context, VpnStateManager vpnStateManager, INetworkStateProvider networkStateProvider,
                         NotificationConfigurable notification, NotificationConfigurable revokedNotification,
                         VpnProfile profile) {
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.networkStateProvider = networkStateProvider;
        this.notification = notification;
        this.revokedNotification = revokedNotification;
        this.profile = profile;
    }

    /**
     * Without a network the connection is not started and state 3 is reported.
     */
    @Override
    public void connect() {
        Logger.INSTANCE.debug("[VPN MODULE] - IKEv2 connect");
        // In that case nothing is stored, bound or marked, so a later disconnect has no binding to
        // undo.
        if (networkStateProvider.getSimplifiedNetworkState() == 2) {
            report(3, ConnectionStatusCodes.NETWORK_UNAVAILABLE);
            return;
        }
        // The profile is stored before the bind, so it is in place before setService hands its
        // UUID to the service.
        VpnProfileDataSource dataSource = new VpnProfileDataSource(context).open();
        dataSource.insertProfile(profile);
        dataSource.close();
        // Set before bindService, so setService sees the request whenever the service arrives.
        connectRequested = true;
        report(1, ConnectionStatusCodes.CONNECTING);
        context.bindService(new Intent(context, VPNModuleStrongSwanVpnStateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnect() {
        Logger.INSTANCE.debug("[VPN MODULE] - IKEv2 disconnect");
        // A bind that was requested but not yet delivered still has to be unbound to cancel it.
        boolean bindPending = connectRequested;
        connectRequested = false;
        VPNModuleStrongSwanVpnStateService current = service;
        if (current != null) {
            // Unregistering before disconnecting keeps the states of that teardown out of
            // stateChanged; the final state comes from the report below.
            current.unregisterListener(this);
            current.disconnect();
            context.unbindService(serviceConnection);
            service = null;
        } else if (bindPending) {
            context.unbindService(serviceConnection);
        }
        // Reported even when nothing was connected or bound.
        report(0, ConnectionStatusCodes.DISCONNECTED);
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void setService(VpnStateService vpnStateService) {
        if (vpnStateService == null) {
            service = null;
            return;
        }
        // The cast requires the module's strongSwan service, the class bound in connect.
        service = (VPNModuleStrongSwanVpnStateService) vpnStateService;
        service.setNotification(notification);
        service.setRevokedNotification(revokedNotification);
        service.registerListener(this);
        if (connectRequested) {
            Bundle profileInfo = new Bundle();
            // The profile reaches the service as its UUID string and password, under the keys
            // _uuid and password.
            profileInfo.putString("_uuid", profile.getUUID().toString());
            profileInfo.putString("password", profile.getPassword());
            service.connect(profileInfo, true);
        }
    }

    /**
     * An error reported by strongSwan gives state 3; otherwise CONNECTED gives 2, CONNECTING 1, and
     * DISCONNECTING and DISABLED give 0.
     */
    @Override
    public void stateChanged() {
        // Read once into a local, so a setService(null) or disconnect between the check and the
        // calls cannot leave a null.
        VPNModuleStrongSwanVpnStateService current = service;
        if (current == null) {
            return;
        }
        // The error check comes first, so a CONNECTING service with an error reports 3, not 1.
        if (current.getErrorState() != VpnStateService.ErrorState.NO_ERROR) {
            report(3, ConnectionStatusCodes.ERROR);
            return;
        }
        switch (current.getState()) {
            case CONNECTING:
                report(1, ConnectionStatusCodes.CONNECTING);
                break;
            case CONNECTED:
                report(2, ConnectionStatusCodes.CONNECTED);
                break;
            case DISCONNECTING:
                report(0, ConnectionStatusCodes.DISCONNECTING);
                break;
            default:
                report(0, ConnectionStatusCodes.DISCONNECTED);
                break;
        }
    }

    private void report(int newState, int code) {
        // The state is stored before notifying, so a listener that calls getCurrentState sees the
        // new value.
        state = newState;
        vpnStateManager.notifyStateChange(newState, code);
    }
}
