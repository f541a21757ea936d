/*
 * A Runnable that holds one log entry and, when run, passes it to the state manager's
 * notifyVpnLog, so the delivery can be deferred.
 */
package com.cyvano.vpn.module.common.api;

public final class LogNotifier implements Runnable {

    private final IVpnStateManager vpnStateManager;
    private final IVpnLog vpnLog;

    public LogNotifier(IVpnStateManager vpnStateManager, IVpnLog vpnLog) {
        this.vpnStateManager = vpnStateManager;
        this.vpnLog = vpnLog;
    }

    @Override
    public void run() {
        vpnStateManager.notifyVpnLog(vpnLog);
    }

}
