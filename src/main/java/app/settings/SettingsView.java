package app.settings;

import com.velvivia.consumervpn.domain.model.Settings;

import java.util.List;

/**
 * Driven by SettingsPresenterImpl, which skips every call while no view is attached.
 */
public interface SettingsView {
    void setConnectEnabled(boolean z);

    void setLoading(boolean z);

    void setPorts(List list);

    void setProtocols(List list);

    void setStartupOptions(List list);

    void setVpnProtocols(List list);

    void showAbout();

    void showAccountDetails();

    void showIkev2Options();

    void showLoading();

    void showLoadingError();

    void showOpenVpnOptions();

    void showSaved();

    void showSettings(Settings.GeneralConnection generalConnection);

    void showWireGuardOptions();
}
