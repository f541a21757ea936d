/*
 * Runs an OpenVPN tunnel as an Android VPN service that other components reach through a custom
 * binder. When management attaches and the profile is a SwitchPreference2, a NetworkStateReceiver
 * is built, stored as vpnModule, started, and registered for connectivity, screen and byte-count
 * events. For any other profile the base class attaches management instead. openTun later reads
 * that same vpnModule to choose the MTU. onBind captures the base service's management object only
 * for the START_SERVICE action, and getManagement depends on that. A notification handed in
 * through showNotification only takes effect at the next onStartCommand. A revocation is announced
 * by a local broadcast before the base class handles it.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import vpn.model.VpnProfile;

import timber.log.Timber;

import vpn.model.ChannelResponseHandler;
import vpn.model.OpenVpnServiceBase;
import vpn.model.ServiceManagement;
import vpn.model.VpnManagement;
import vpn.model.VpnModule;
import vpn.model.VpnServiceBinder;
import vpn.model.VpnEvents;

import app.preference.SwitchPreference2;

import app.network3.DisconnectListener;
import app.network3.ForegroundHelper;
import app.network3.NetworkStateReceiver;

public final class VPNModuleOpenVPNService extends OpenVpnServiceBase implements VpnServiceBinder, DisconnectListener {
    public static final Companion Companion = new Companion();
    private final ForegroundHelper foregroundHelper = new ForegroundHelper();
    /**
     * Remote-facing binder whose two calls forward to this service's own methods; onDestroy sets
     * it to null, after which asBinder throws NullPointerException.
     */
    private IBinder binder = new VpnServiceBinder.Stub() {

        @Override
        public void showNotification(int id, Notification notification) {
            VPNModuleOpenVPNService.this.showNotification(id, notification);
        }

        @Override
        public ServiceManagement getManagement() {
            return VPNModuleOpenVPNService.this.getManagement();
        }

        // The custom revoke transaction code triggers onRevoke(); other codes go to the stub.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code is dispatched to the stub.
            if (code != IBinder.LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Returning true reports the transaction as handled without writing anything to reply.
            VPNModuleOpenVPNService.this.onRevoke();
            return true;
        }
    };
    /**
     * Set only by onBind for the START_SERVICE action and cleared by onDestroy; getManagement
     * throws NullPointerException while it is null.
     */
    private ServiceManagement management;
    /**
     * Last notification passed to showNotification; onStartCommand uses it with notificationId to
     * go foreground, and onDestroy resets both.
     */
    private Notification notification;
    private int notificationId;

    /**
     * Synchronized on the service instance, so it does not overlap other synchronized methods of
     * this object. The receiver gets the management object, this service as its disconnect
     * listener, and the preference's isExpanded and isEnabled flags.
     */
    @Override
    protected synchronized void attachManagement(VpnManagement management) {
        VpnModule registered;
        VpnProfile configType = this.config;
        // Any other profile type, including a null config, leaves registered null.
        SwitchPreference2 switchPreference2 = configType instanceof SwitchPreference2 ? (SwitchPreference2) configType : null;
        if (switchPreference2 != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");
            NetworkStateReceiver receiver = new NetworkStateReceiver(management, this, switchPreference2.isExpanded(), switchPreference2.isEnabled());
            this.vpnModule = receiver;
            // start runs before registerReceiver, so the receiver has been started before any of
            // these broadcasts reach it.
            receiver.start(this);
            registerReceiver(receiver, filter);
            VpnEvents.registerByteCountCallback(receiver);
            registered = receiver;
        } else {
            registered = null;
        }
        // The base attachManagement runs only when no receiver was built, so the receiver replaces
        // the default handling.
        if (registered == null) {
            super.attachManagement(management);
        }
    }

    @Override
    public void openTun(String local, String netmask, int mtu, String mode) {
        // Example: mtu 1500 with the override on and getActiveNetworkType returning 0 opens the
        // tun with 1280; with a type of 1 it stays 1500.
        VpnModule current = this.vpnModule;
        NetworkStateReceiver receiver = current instanceof NetworkStateReceiver ? (NetworkStateReceiver) current : null;
        if (receiver != null) {
            // MTU is forced to 1280 only when the override is on and getActiveNetworkType returns 0.
            // Otherwise, and when there is no receiver, the caller's mtu is used unchanged.
            if (!receiver.isOverrideMtu() || receiver.getActiveNetworkType(this) != 0) {
                Timber.i("Using default MTU %d", Integer.valueOf(mtu));
            } else {
                Timber.i("Overriding mtu to %d", 1280);
                mtu = 1280;
            }
        }
        super.openTun(local, netmask, mtu, mode);
    }

    @Override
    protected void handleChannel(String command, String message, String cid1, long cid2, ChannelResponseHandler onChannelResponse) {
        // Channel requests are ignored by this service.
    }

    /**
     * Only stores the values; nothing is shown until the next onStartCommand.
     */
    @Override
    public void showNotification(int id, Notification notification) {
        this.notification = notification;
        this.notificationId = id;
    }

    @Override
    public void onConnectionLost() {
        // stopVpn(false) runs on the calling thread, while endVpnService runs on a new thread, so
        // this method returns without waiting for it.
        getVpnManagement().stopVpn(false);
        new Thread(() -> runStop(this)).start();
    }


    /**
     * Delegates to ForegroundHelper; onStartCommand passes this service as the service argument.
     */
    public void startForeground(int id, Notification notification, Service service) {
        this.foregroundHelper.startForeground(id, notification, service);
    }

    @Override
    public ServiceManagement getManagement() {
        ServiceManagement current = this.management;
        Objects.requireNonNull(current);
        return current;
    }

    /**
     * UserRequest stops the VPN and DifferentNetwork asks management to reconnect; every other
     * reason is ignored.
     */
    @Override
    public void onDisconnect(DisconnectListener.DisconnectReason reason) {
        switch (reason) {
            case UserRequest:
                getVpnManagement().stopVpn(false);
                break;
            case DifferentNetwork:
                getVpnManagement().reconnect();
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder asBinder() {
        IBinder iBinder = this.binder;
        Objects.requireNonNull(iBinder);
        return iBinder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // intent must not be null. A bind with any other action returns the custom binder and
        // leaves an earlier management value in place. If the base binder is not a
        // ServiceManagement, management becomes null.
        String action = intent.getAction();
        if (action != null && action.equals("de.blinkt.openvpn.START_SERVICE")) {
            IBinder superBinder = super.onBind(intent);
            this.management = superBinder instanceof ServiceManagement ? (ServiceManagement) superBinder : null;
        }
        return this.binder;
    }

    @Override
    public void onDestroy() {
        // The fields are cleared before the base onDestroy runs.
        this.notification = null;
        this.notificationId = 0;
        this.management = null;
        this.binder = null;
        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        // The broadcast stays inside this process, and listeners keyed on the VPN_REVOKED extra
        // hear of the revocation before the base class reacts.
        Intent intent = new Intent("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER");
        intent.putExtra("de.blinkt.openvpn.core.VPN_REVOKED", true);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onRevoke();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is promoted to the foreground only if showNotification has supplied a
        // notification; otherwise the base class handles the command alone.
        Notification notification2 = this.notification;
        if (notification2 != null) {
            startForeground(this.notificationId, notification2, this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called from the thread started in onConnectionLost.
     */
    static final private void runStop(VPNModuleOpenVPNService service) {
        service.endVpnService();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
