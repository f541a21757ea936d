/*
 * A Runnable that captures a connection state and a detailed state when it is constructed. run()
 * passes both to notifyStateChange, so listeners receive the values as they were at construction.
 */
package com.cyvano.vpn.module.common.api;

class StateChangeNotifier implements Runnable {

    private final IVpnStateManager vpnStateManager;
    private final int vpnState;
    private final int detailedVpnState;

    public StateChangeNotifier(IVpnStateManager vpnStateManager, int vpnState, int detailedVpnState) {
        this.vpnStateManager = vpnStateManager;
        this.vpnState = vpnState;
        this.detailedVpnState = detailedVpnState;
    }

    @Override
    public void run() {
        vpnStateManager.notifyStateChange(vpnState, detailedVpnState);
    }

}
