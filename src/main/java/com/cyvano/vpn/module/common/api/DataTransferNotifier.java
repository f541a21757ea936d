/*
 * A Runnable that holds one data-transfer sample and, when run, passes it to the state manager's
 * notifyDataChange. This lets the notification be handed off and run later.
 */
package com.cyvano.vpn.module.common.api;

class DataTransferNotifier implements Runnable {

    private final IVpnStateManager vpnStateManager;
    private final IVpnDataTransferred vpnDataTransferred;

    public DataTransferNotifier(IVpnStateManager vpnStateManager, IVpnDataTransferred vpnDataTransferred) {
        this.vpnStateManager = vpnStateManager;
        this.vpnDataTransferred = vpnDataTransferred;
    }

    @Override
    public void run() {
        vpnStateManager.notifyDataChange(vpnDataTransferred);
    }

}
