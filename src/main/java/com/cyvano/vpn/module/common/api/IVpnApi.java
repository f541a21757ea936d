package com.cyvano.vpn.module.common.api;

import vpn.VpnConnectionFactory;

/**
 * Entry point of the VPN modules: starts and stops connections and delivers their states, data
 * and logs to the registered listeners.
 */
public interface IVpnApi {

    void connect(VpnConnectionFactory vpnConfiguration);

    void disconnect();

    void registerStateListener(IVpnStateListener vpnStateListener);
}
