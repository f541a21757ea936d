/*
 * Last stage of VpnController.connect. It maps the ConnectionOptions built by the connection
 * factory to the result of connectInternal, which it reaches through VpnController.connectFor. For
 * WireGuard, a controller state other than 1 at this point throws ConnectionAbortedException
 * instead, and ConnectErrorHandler later turns that into a user abort that emits true.
 */
package vpn.control;

import app.vpn.config.ConnectionConfiguration;
import app.vpn.config.ConnectionOptions;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfigCheck extends Lambda implements Function1 {
    final ConnectionConfiguration connectionConfiguration;
    final VpnController controller;

    ConfigCheck(ConnectionConfiguration connectionConfiguration, VpnController vpnController) {
        super(1);
        this.connectionConfiguration = connectionConfiguration;
        this.controller = vpnController;
    }

    public final Boolean checkConfig(ConnectionOptions connectionOptions) {

        VpnConnectionProtocol protocol = connectionConfiguration.getVpnConfiguration().getConnectionProtocol();

        // A WireGuard connection that left the connecting state was aborted
        if (protocol == VpnConnectionProtocol.WIREGUARD
                && controller.getVpnState() != 1) {
            throw new ConnectionAbortedException();
        }

        // Null options throw NullPointerException here, which reaches ConnectErrorHandler as an
        // ordinary connect error.
        Intrinsics.checkNotNull(connectionOptions);
        return VpnController.connectFor(controller, connectionOptions);
    }

    @Override
    public Object invoke(Object obj) {
        return checkConfig((ConnectionOptions) obj);
    }
}
