/*
 * Screen contract that SettingsPresenterImpl and ConnectionProperty drive: the list setters fill
 * the choices, and the show methods open pages, dialogs or the per-protocol options panel.
 */
package app.settings;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.Protocol;
import com.velvivia.consumervpn.domain.model.Settings;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import java.util.List;

public interface SettingsView {
    /**
     * Receives true while a settings load or update is in flight and false when that request ends.
     */
    void setConnectEnabled(boolean z);

    void setLoading(boolean z);

    void setPorts(List<Port> list);

    void setProtocols(List<Protocol> list);

    void setStartupOptions(List<Settings.GeneralConnection.StartupConnectOption> list);

    void setVpnProtocols(List<VpnProtocol> list);

    void showAbout();

    void showLogoutConfirmation();

    void showIkev2Options();

    void showKillSwitchDialog();

    void showContactSupport();

    void showOpenVpnOptions();

    void showLoggedOut();

    /**
     * Called with each newly stored connection, right after setPorts.
     */
    void showSettings(Settings.GeneralConnection generalConnection);

    void showWireGuardOptions();
}
