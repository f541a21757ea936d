package com.cyvano.vpn.module.common.api.configuration;

import android.content.Context;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

/**
 * Configuration from which a VPN connection is created later on by calling #createVpnConnection.
 */
public interface IVpnConfiguration<T extends IVpnConnection> {

    /**
     * Creates the IVpnConnection using the arguments provided for dependency injection.
     */
    T createVpnConnection(Context context, IVpnStateManager vpnStateManager,
                             INetworkStateProvider networkStateProvider);
}
