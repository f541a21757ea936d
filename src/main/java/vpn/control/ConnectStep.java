/*
 * First connection step of VpnController.connect. For WireGuard it first reports STATE_CONNECTING
 * with the connecting message. Then, for every protocol, it asks the controller's
 * ConnectionCreator to build ConnectionOptions from the configuration's VPN settings, login
 * credentials and both notification settings, and returns them as an Observable for ConfigCheck.
 */
package vpn.control;

import com.cyvano.vpn.module.common.api.IVpnStateListener;
import app.vpn.config.ConnectionConfiguration;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class ConnectStep extends Lambda implements Function1 {
    final ConnectionConfiguration connectionConfiguration;
    final VpnController controller;

    ConnectStep(ConnectionConfiguration connectionConfiguration, VpnController vpnController) {
        super(1);
        this.connectionConfiguration = connectionConfiguration;
        this.controller = vpnController;
    }

    /**
     * The Unit input only shows that the service-prepared check in connect has passed; its value
     * is not used.
     */
    public final Observable connectWith(Unit unit) {
        VpnConnectionProtocol protocol = connectionConfiguration.getVpnConfiguration().getConnectionProtocol();

        switch (protocol) {
            case WIREGUARD:
                controller.onVpnStateChanged(IVpnStateListener.STATE_CONNECTING, VpnMessages.CONNECTING);
                break;
            default:
                break;
        }

        return VpnController.getConnectionFactory(controller).createConnection(
                connectionConfiguration.getVpnConfiguration(),
                connectionConfiguration.getLoginCredentials(),
                connectionConfiguration.getNotificationConfiguration(),
                connectionConfiguration.getVpnRevokedNotification()).toObservable();
    }

    @Override
    public Object invoke(Object obj) {
        return connectWith((Unit) obj);
    }
}
