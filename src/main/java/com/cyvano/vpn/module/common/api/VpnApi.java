/*
 * Creates connections through the factory passed to connect. Each connection gets this one
 * VpnStateManager and a network state provider built on the system ConnectivityManager. Because
 * the manager is shared, listeners registered once hear the states of every later connection.
 */
package com.cyvano.vpn.module.common.api;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cyvano.vpn.module.common.api.connectivity.ConnectivityNetworkStateProvider;

import vpn.VpnConnectionFactory;

/**
 * Holds at most one connection. A new connect ends the current connection first.
 */
public class VpnApi implements IVpnApi {

    private final Context context;
    private final VpnStateManager vpnStateManager = new VpnStateManager();
    private final ConnectivityNetworkStateProvider networkStateProvider;
    private IVpnConnection connection;

    public VpnApi(Context context) {
        // The application context is kept instead of a passed Activity, so the activity is not
        // held for the life of this object.
        this.context = context.getApplicationContext();
        this.networkStateProvider = new ConnectivityNetworkStateProvider(
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public synchronized void connect(VpnConnectionFactory vpnConfiguration) {
        disconnect();
        connection = vpnConfiguration.createVpnConnection(context, vpnStateManager, networkStateProvider);
        connection.connect();
    }

    @Override
    public synchronized void disconnect() {
        if (connection != null) {
            // The field is cleared before the engine is stopped. If current.disconnect() calls
            // back into this method on the same thread, the lock is reentrant and the second call
            // finds null and does nothing.
            IVpnConnection current = connection;
            connection = null;
            current.disconnect();
        }
    }

    @Override
    public void registerStateListener(IVpnStateListener vpnStateListener) {
        // This is not synchronized; the call goes straight to the shared state manager.
        vpnStateManager.registerStateListener(vpnStateListener);
    }
}
