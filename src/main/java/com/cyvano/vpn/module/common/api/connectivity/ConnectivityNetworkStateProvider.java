/*
 * Reports the device's connectivity through INetworkStateProvider. On every call it asks the
 * ConnectivityManager given at construction for the active network, and it keeps no cached state
 * of its own.
 */
package com.cyvano.vpn.module.common.api.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public final class ConnectivityNetworkStateProvider implements INetworkStateProvider {

    @NonNull
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkStateProvider(@NonNull ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * @return 1 when the active network is connected, 2 otherwise.
     */
    @Override
    public int getSimplifiedNetworkState() {
        NetworkInfo netInfo = this.connectivityManager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, and the method falls
        // through to return 2.
        if (netInfo != null) {
            NetworkInfo.State state = netInfo.getState();
            if (state == null) {
                return 2;
            }

            // CONNECTING also maps to 2, so a network that is still coming up counts as not
            // connected, the same as SUSPENDED or UNKNOWN.
            switch (state) {
                case CONNECTED: {
                    return 1;
                }
                case SUSPENDED:
                case DISCONNECTED:
                case DISCONNECTING:
                case CONNECTING:
                case UNKNOWN:
                default: {
                    return 2;
                }
            }
        }
        return 2;
    }
}
