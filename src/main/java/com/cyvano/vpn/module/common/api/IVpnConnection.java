package com.cyvano.vpn.module.common.api;

/**
 * One VPN connection over an engine. States are reported to the IVpnStateManager it was created
 * with, using the IVpnStateListener codes.
 */
public interface IVpnConnection {

    void connect();

    void disconnect();

    int getCurrentState();
}
