package com.cyvano.vpn.module.common.api.connectivity;

/**
 * Network state as the VPN modules need it: 1 when the active network is connected, 2 otherwise.
 */
public interface INetworkStateProvider {

    int getSimplifiedNetworkState();
}
