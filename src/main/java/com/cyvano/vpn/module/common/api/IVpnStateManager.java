package com.cyvano.vpn.module.common.api;

/**
 * Fan-out point that delivers state, data and log events to every listener registered here.
 */
public interface IVpnStateManager {

    void notifyStateChange(int vpnState, int detailedVpnState);

    void notifyDataChange(IVpnDataTransferred vpnDataTransferred);

    /**
     * Notifies the registered listeners of the given {@link IVpnLog}
     */
    void notifyVpnLog(IVpnLog vpnLog);

    /**
     * Used to register for state, data and log callbacks
     */
    void registerStateListener(IVpnStateListener vpnStateListener);

    /**
     * Unregister from state, data and log callbacks
     */
    void unregisterStateListener(IVpnStateListener vpnStateListener);

}
