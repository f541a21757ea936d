/*
 * Keeps, in order of arrival, the connection states and data-transfer reports a VPN module sends
 * to its state listener, for tests to inspect. Log messages are ignored.
 */
package com.cyvano.vpn.module.common.api;

import android.app.Notification;

import java.util.ArrayList;
import java.util.List;

import vpn.notification.NotificationConfiguration;

/** Records what the VPN modules report to their state listeners. */
public final class RecordingStateListener implements IVpnStateListener {
    public final List<Integer> states = new ArrayList<>();
    public final List<IVpnDataTransferred> data = new ArrayList<>();

    @Override
    public void onVpnStateChanged(int connectionState, int detailedVpnState) {
        // Only the connection state is kept, and detailedVpnState is dropped.
        states.add(connectionState);
    }

    @Override
    public void onVpnDataTransferred(IVpnDataTransferred dataTransferred) {
        data.add(dataTransferred);
    }

    @Override
    public void onVpnLog(IVpnLog vpnLog) {
    }

    /**
     * The most recent state. Throws IndexOutOfBoundsException when none has been recorded.
     */
    public int lastState() {
        return states.get(states.size() - 1);
    }

    /**
     * A notification configuration with an empty Notification and the given id, for configurations
     * that take notifications.
     */
    public static NotificationConfiguration notification(int id) {
        return NotificationConfiguration.builder().setNotification(new Notification()).setNotificationId(id).build();
    }
}
