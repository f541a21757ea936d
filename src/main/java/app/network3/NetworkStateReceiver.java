package app.network3;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import vpn.model.VpnEvents;
import vpn.model.VpnManagement;
import vpn.model.VpnModule;

/**
 * Watches the device's network while the OpenVPN service runs: a lost network is reported as a
 * lost connection, and a change to another kind of network as a disconnect for a different
 * network when reconnecting on network change is on.
 */
public final class NetworkStateReceiver extends VpnModule implements VpnEvents.ByteCountCallback {
    private final DisconnectListener listener;
    private final boolean overrideMtu;
    private final boolean reconnectOnNetworkChange;
    private int lastNetworkType = -1;

    public NetworkStateReceiver(VpnManagement management, DisconnectListener listener, boolean overrideMtu, boolean reconnectOnNetworkChange) {
        this.listener = listener;
        this.overrideMtu = overrideMtu;
        this.reconnectOnNetworkChange = reconnectOnNetworkChange;
    }

    public boolean isOverrideMtu() {
        return overrideMtu;
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_MOBILE is 0), or -1 without one.
     */
    public int getActiveNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public void start(Context context) {
        lastNetworkType = getActiveNetworkType(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int type = getActiveNetworkType(context);
        if (type == -1) {
            listener.onConnectionLost();
        } else if (reconnectOnNetworkChange && lastNetworkType != -1 && type != lastNetworkType) {
            listener.onDisconnect(DisconnectListener.DisconnectReason.DifferentNetwork);
        }
        lastNetworkType = type;
    }

    @Override
    public void onByteCountChanged(long in, long out, long diffIn, long diffOut) {
    }
}
