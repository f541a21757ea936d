package vpn;

import android.content.Context;

import app.network.NetworkStateSource;

import connection.VpnConfiguration;
import connection.VpnConnection;

/**
 * Builds a connection from the given configuration and network state source.
 */
public interface VpnConnectionFactory {
    VpnConnection createVpnConnection(Context context, VpnConfiguration configuration, NetworkStateSource networkStateSource);
}
