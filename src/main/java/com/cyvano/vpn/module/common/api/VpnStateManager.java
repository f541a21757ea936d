/*
 * Keeps a set of state listeners and passes each state change, data-transfer sample and log entry
 * to every one of them. Registration, removal and every notification synchronize on this instance,
 * so none of them interleave across threads.
 */
package com.cyvano.vpn.module.common.api;

import java.util.HashSet;
import java.util.Set;

public class VpnStateManager implements IVpnStateManager {

    /**
     * Because this is a HashSet, registering the same listener twice stores it once, and it
     * receives each event once. Delivery order is unspecified.
     */
    private final Set<IVpnStateListener> vpnStateListeners;

    public VpnStateManager() {
        vpnStateListeners = new HashSet<>();
    }

    @Override
    public void notifyStateChange(int connectionState, int detailedVpnState) {
        synchronized (this) {
            // Iterates over a copy because the monitor is reentrant. A listener that registers or
            // unregisters from inside its callback would otherwise modify the set during iteration
            // and cause a ConcurrentModificationException.
            HashSet<IVpnStateListener> listenersCopy = new HashSet<>(vpnStateListeners);
            for (IVpnStateListener vpnStateListener : listenersCopy) {
                // Listener callbacks run on the notifying thread while this instance's monitor is
                // held.
                vpnStateListener.onVpnStateChanged(connectionState, detailedVpnState);
            }
        }
    }

    @Override
    public void notifyDataChange(IVpnDataTransferred vpnDataTransferred) {
        synchronized (this) {
            HashSet<IVpnStateListener> listenersCopy = new HashSet<>(vpnStateListeners);
            for (IVpnStateListener vpnStateListener : listenersCopy) {
                vpnStateListener.onVpnDataTransferred(vpnDataTransferred);
            }
        }
    }

    @Override
    public void notifyVpnLog(IVpnLog vpnLog) {
        synchronized (this) {
            HashSet<IVpnStateListener> listenersCopy = new HashSet<>(vpnStateListeners);
            for (IVpnStateListener vpnStateListener : listenersCopy) {
                vpnStateListener.onVpnLog(vpnLog);
            }
        }
    }

    @Override
    public void registerStateListener(IVpnStateListener vpnStateListener) {
        synchronized (this) {
            vpnStateListeners.add(vpnStateListener);
        }
    }

    @Override
    public void unregisterStateListener(IVpnStateListener vpnStateListener) {
        synchronized (this) {
            vpnStateListeners.remove(vpnStateListener);
        }
    }

}
