/*
 * Callback interface whose single method hands a VpnManager to the listener.
 */
package app.di;

import vpn.facade.VpnManager;

public interface ResultListener {
    void onEvent(VpnManager result);
}
