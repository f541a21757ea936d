/*
 * Single factory method that builds an IVpnConnection from an Android Context, a VpnStateManager
 * and an INetworkStateProvider.
 */
package vpn;

import android.content.Context;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.VpnStateManager;

public interface VpnConnectionFactory {
    IVpnConnection createVpnConnection(Context context, VpnStateManager vpnStateManager, INetworkStateProvider networkStateSource);
}
