/*
 * Contract for the settings screen presenter, built on the generic Presenter lifecycle. It covers
 * the user actions the SettingsView forwards (disconnect, logout request, legal page, support,
 * kill switch) and one setter for each editable GeneralConnection field. PresenterDefaults holds
 * static bodies that implementations delegate to for attach, destroy and initialize.
 */
package app.settings;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.Protocol;
import com.velvivia.consumervpn.domain.model.Settings;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

public interface SettingsPresenter extends Presenter {
    void disconnect();

    void requestLogout();

    void openLegalPage();

    void openContactSupport();

    void openKillSwitch();

    void setAutoReconnect(boolean z);

    void setLanAccess(boolean lanAccess);

    void setPort(Port port);

    void setProtocol(Protocol protocol);

    void setStartupConnectOption(Settings.GeneralConnection.StartupConnectOption startupConnectOption);

    void setVpnProtocol(VpnProtocol vpnProtocol);

    public static abstract class PresenterDefaults {
        /**
         * Rejects a null view before handing presenter and view to PresenterHelpers.assignValue.
         */
        public static void attach(SettingsPresenter settingsPresenter, SettingsView view) {
            Intrinsics.checkNotNullParameter(view, "view");
            Presenter.PresenterHelpers.assignValue(settingsPresenter, view);
        }

        /**
         * This method and initialize forward unchanged to PresenterHelpers without any checks of
         * their own.
         */
        public static void destroy(SettingsPresenter settingsPresenter) {
            Presenter.PresenterHelpers.clearIfPresent(settingsPresenter);
        }

        public static void initialize(SettingsPresenter settingsPresenter) {
            Presenter.PresenterHelpers.resetValue(settingsPresenter);
        }
    }
}
