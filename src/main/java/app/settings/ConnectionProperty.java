/*
 * Keeps the presenter's current GeneralConnection as an observable Kotlin property and pushes each
 * newly assigned value to whatever SettingsView the presenter holds at that moment. Ports and the
 * full settings are shown first, then the options panel that matches the connection's VpnProtocol.
 * Each view call re-reads presenter.getValue(), so while no view is attached (null) nothing is
 * shown.
 */
package app.settings;

import com.velvivia.consumervpn.domain.model.Settings.GeneralConnection;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ConnectionProperty extends ObservableProperty {
    final SettingsPresenterImpl presenter;

    public ConnectionProperty(Object obj, SettingsPresenterImpl presenter) {
        // The superclass stores the initial value without calling afterChange, so constructing
        // this property does not update the view.
        super(obj);
        this.presenter = presenter;
    }

    @Override
    protected void afterChange(KProperty property, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        final GeneralConnection generalConnection = (GeneralConnection) obj2;
        SettingsView SettingsView = presenter.getValue();
        if (SettingsView != null) {
            SettingsView.setPorts(generalConnection.getPorts());
        }
        SettingsView SettingsView2 = presenter.getValue();
        if (SettingsView2 != null) {
            SettingsView2.showSettings(generalConnection);
        }
        // Protocols without a case fall to default and show no extra options panel.
        VpnProtocol g = generalConnection.getVpnProtocol();
        switch (g) {
            case OPENVPN:
                SettingsView SettingsView3 = presenter.getValue();
                if (SettingsView3 != null) {
                    SettingsView3.showOpenVpnOptions();
                    return;
                }
                return;
            case IKEV2:
                SettingsView SettingsView4 = presenter.getValue();
                if (SettingsView4 != null) {
                    SettingsView4.showIkev2Options();
                    return;
                }
                return;
            case WIREGUARD:
                SettingsView SettingsView5 = presenter.getValue();
                if (SettingsView5 != null) {
                    SettingsView5.showWireGuardOptions();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
