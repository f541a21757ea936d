package com.cyvano.vpn.module.common.api;

public interface IVpnStateListener {

    /**
     * Codes passed to onVpnStateChanged; STATE_NONE is -1, outside the 0 to 3 range of the others.
     */
    int STATE_NONE = -1;
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTING = 1;
    int STATE_CONNECTED = 2;
    int STATE_DISCONNECTED_ERROR = 3;

    void onVpnStateChanged(int connectionState, int detailedVpnState);

    void onVpnDataTransferred(IVpnDataTransferred dataTransferred);

    /**
     * Callback for receiving a VPN log entry.
     * @param vpnLog The log entry
     */
    void onVpnLog(IVpnLog vpnLog);
}
