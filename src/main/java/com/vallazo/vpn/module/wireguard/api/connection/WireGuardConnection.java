/*
 * Runs a WireGuard tunnel through a backend and reports its progress to the app's VPN state
 * manager. The object is both the app-facing connection and the Tunnel it hands to the backend.
 * connect builds a WireGuard Config from the profile supplied by the configuration object,
 * registers a local receiver for VPN revocation, sets the connection notification and asks the
 * backend to bring the tunnel up. State changes arrive through onStateChange and are mirrored into
 * both the state manager and the backend, and getCurrentState reads the backend's stored code. A
 * revocation broadcast posts a notice and takes the tunnel down through disconnect, which also
 * unregisters the receiver.
 */
package com.vallazo.vpn.module.wireguard.api.connection;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wireguard.android.backend.Tunnel;

import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;

import app.vpn.resources.ConnectionStatusCodes;

import app.logging.Logger;

import com.cyvano.vpn.module.common.api.VpnStateManager;
import com.cyvano.vpn.module.common.api.IVpnConnection;

import kotlin.jvm.internal.Intrinsics;

import vpn.notification.NotificationConfigurable;

import com.wireguard.config.Config;

/**
 * A VPN implementation that can create a VPN connection to the given region
 *
 * @property context an [android.content.Context]
 */
public final class WireGuardConnection implements IVpnConnection, Tunnel {

    private final Context context;
    private final VpnStateManager vpnStateManager;
    private final NotificationConfigurable connectionNotification;
    private final NotificationConfigurable vpnRevokedNotification;
    private final WireGuardConfiguration wireGuardConfiguration;
    private final com.velvivia.wireguard.android.segregation.WireGuardBackend backend;

    /**
     * Set to this object in the constructor; connect hands it to the backend, while disconnect
     * passes this directly.
     */
    private Tunnel tunnel;
    private String tunnelName;
    /**
     * Records the state last requested of the backend, not a state reported back; it starts as
     * DOWN.
     */
    private Tunnel.State tunnelState;


    /**
     * Initialize the connection
     *
     * @param context               The android context
     * @param stateManager          VPN state manager instance
     * @param connectionNotification Notification to prioritize the vpn connection
     * @param vpnRevokedNotification Notification to update the user about the revoked event from the system
     * @param configuration         Is the implementation of how to get the VpnProfile
     */
    public WireGuardConnection(
            Context context,
            VpnStateManager stateManager,
            NotificationConfigurable connectionNotification,
            NotificationConfigurable vpnRevokedNotification,
            WireGuardConfiguration configuration
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stateManager, "vpnStateManager");
        Intrinsics.checkNotNullParameter(connectionNotification, "connectionNotification");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        Intrinsics.checkNotNullParameter(configuration, "wireGuardConfiguration");


        this.context = context;
        this.vpnStateManager = stateManager;
        this.connectionNotification = connectionNotification;
        this.vpnRevokedNotification = vpnRevokedNotification;
        this.wireGuardConfiguration = configuration;

        backend = new com.velvivia.wireguard.android.segregation.WireGuardBackend(context);
        tunnel = this;

        tunnelName = "WireGuardTunnel";
        tunnelState = Tunnel.State.DOWN;
    }


    /**
     * Listens on the action registered in connect and reacts only when the intent carries the
     * revoked extra; other messages on that action are ignored.
     */
    private final BroadcastReceiver broadCastOnRevokeReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            if(intent.hasExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED"))
                onConnectionRevoked();
        }
    };

    /**
     * Posts the revoked notification before disconnecting, so the user is told even if disconnect
     * fails. An IllegalStateException from disconnect is logged rather than rethrown, so it does
     * not escape onReceive.
     */
    private final void onConnectionRevoked(){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");

        notificationManager.notify(vpnRevokedNotification.getNotificationId(), vpnRevokedNotification.getNotification());

        try {
            this.disconnect();
        } catch (IllegalStateException e) {
            Logger.INSTANCE.error(e, "Could not disconnect when VPN permissions were revoked, no tunnel is up to take down");

        }

    }

    /**
     * Connect the user to the VPN region
     *
     */
    @Override
    @SuppressLint(value = {"ResourceType"})
    public void connect() {
        Logger logger = Logger.INSTANCE;
        logger.debug("[VPN MODULE] - Wireguard connect");

        Config config;
        logger.debug("[VPN MODULE] - Getting vpn profile");
        VpnProfile vpnProfile = this.wireGuardConfiguration.getVpnProfile();
        logger.debug("[VPN MODULE] - Profile " + vpnProfile);
        logger.debug("[VPN MODULE] - Getting configuration");
        // The interface and peers come straight from the profile; the built config reaches the
        // backend only in the final setState call.
        config = new Config
                .Builder()
                .setInterface(vpnProfile.getClientInterface())
                .addPeers(vpnProfile.getPeers())
                .build();

        logger.debug("[VPN MODULE] - Configuration " + config);
        logger.debug("[VPN MODULE] - Registering broadcast");
        // Registered before the tunnel is started, so a revocation during start-up is still
        // delivered to onConnectionRevoked.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadCastOnRevokeReceiver, new IntentFilter("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER"));
        logger.debug("[VPN MODULE] - Broadcast registered");

        logger.debug("[VPN MODULE] - Setting notification config");
        Logger.INSTANCE.info("Tunnel created, starting VPN");
        // The notification config is handed to the backend before setState starts the tunnel.
        this.backend.setNotificationConfig(this.connectionNotification);
        logger.debug("[VPN MODULE] - Notification config set ");

        logger.debug("[VPN MODULE] - Creating tunnel: tunnel name WireGuardTunnel");

        // Code 1 goes with CONNECTING, between the 0 and 2 that onStateChange sends. The state
        // manager and the backend get the same code, and the later CONNECTED or DISCONNECTED
        // update comes from onStateChange.
        vpnStateManager.notifyStateChange(1, ConnectionStatusCodes.CONNECTING);
        backend.setConnectionState(1);
        tunnelState = Tunnel.State.UP;
        Intrinsics.checkNotNull(tunnel);
        this.backend.setState(tunnel, tunnelState, config);
    }

    /**
     * Disconnect the user from the region
     *
     */
    @Override
    public void disconnect() {
        Logger.INSTANCE.debug("[VPN MODULE] - Wireguard disconnect");
        Context context = this.context;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadCastOnRevokeReceiver);
        // DOWN is stored in the field before the backend call, and the call passes a null config.
        Tunnel.State state = tunnelState = Tunnel.State.DOWN;
        this.backend.setState(this, state, null);
    }

    /**
     * Get the current VPN connection state
     */
    @Override
    public int getCurrentState() {
        // Returns whatever code the backend holds; this class sets it to 1 in connect and to 2 or
        // 0 in onStateChange.
        return this.backend.getConnectionState();
    }

    /**
     * Get the name of the tunnel
     */
    @Override
    public String getName() {
        return tunnelName;
    }

    /**
     * Notify the internal tunnel has changed state
     * @param newState a [Tunnel.State] with the new state
     */
    @Override
    @SuppressLint(value = {"ResourceType"})
    public void onStateChange(Tunnel.State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // 2 is the connected state code, 0 the disconnected one
        int action;
        // Any state other than UP or DOWN is ignored, which leaves both the manager and the
        // backend at their previous code.
        switch (newState) {
            case UP: action = 2;
                vpnStateManager.notifyStateChange(action, ConnectionStatusCodes.CONNECTED);
                backend.setConnectionState(action);
                break;
            case DOWN: action = 0;
                vpnStateManager.notifyStateChange(action, ConnectionStatusCodes.DISCONNECTED);
                backend.setConnectionState(action);
                break;
            default:
                break;
        }
    }
}
