/*
 * Feeds start intents into the bound VpnStateService. An intent that arrives before binding is
 * held until onServiceConnected, and only the latest one is kept. A profile found by its _uuid
 * extra goes to CONNECTING. It then goes to DISABLED with an error when the server, username,
 * password or VPN consent is missing, and otherwise to CONNECTED.
 */
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;

import java.util.UUID;

/**
 * Stand-in for strongSwan's org.strongswan.android.logic.CharonVpnService. The charon daemon (a
 * native library) cannot run here: for a start intent this service looks up the profile, checks
 * what charon would need (server, credentials for EAP, the user's VPN consent for the tun
 * interface) and reports the states into the bound VpnStateService; the DISCONNECT action reports
 * disconnecting and disconnected.
 */
public abstract class CharonVpnService extends VpnService implements Runnable, VpnStateService.VpnStateListener {
    public static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";

    protected boolean mShowNotification;
    protected String mLogFile;
    protected String mAppDir;
    protected Handler mHandler;
    protected VpnProfileDataSource mDataSource;
    protected Thread mConnectionHandler;
    protected volatile VpnStateService mService;
    private Intent pending;

    protected final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
            mService.registerListener(CharonVpnService.this);
            if (pending != null) {
                handle(pending);
                pending = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (mService == null) {
                pending = intent;
            } else {
                handle(intent);
            }
        }
        return START_NOT_STICKY;
    }

    private void handle(Intent intent) {
        if (DISCONNECT_ACTION.equals(intent.getAction())) {
            VpnProfile profile = mService.mProfile;
            mService.setState(VpnStateService.State.DISCONNECTING, profile);
            mService.setState(VpnStateService.State.DISABLED, profile);
            stopForeground(true);
            return;
        }
        String uuid = intent.getStringExtra("_uuid");
        VpnProfile profile = uuid == null ? null : mDataSource.getVpnProfile(UUID.fromString(uuid));
        if (profile == null) {
            return;
        }
        mService.startConnection(profile);
        addNotification();
        String password = intent.getStringExtra("password");
        if (profile.getServerHost() == null || profile.getUsername() == null || password == null) {
            mService.setError(VpnStateService.ErrorState.AUTH_FAILED);
            mService.setState(VpnStateService.State.DISABLED, profile);
            return;
        }
        // The tun interface cannot be established without the user's VPN consent
        if (VpnService.prepare(this) != null) {
            mService.setError(VpnStateService.ErrorState.GENERIC_ERROR);
            mService.setState(VpnStateService.State.DISABLED, profile);
            return;
        }
        mService.setState(VpnStateService.State.CONNECTED, profile);
    }

    /**
     * Empty in this stub, unlike strongSwan, where the connection handler thread runs charon here.
     */
    @Override
    public void run() {
    }

    protected abstract void addNotification();

    @Override
    public void onRevoke() {
        VpnStateService service = mService;
        if (service != null) {
            service.setState(VpnStateService.State.DISABLED, service.mProfile);
        }
    }
}
