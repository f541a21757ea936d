/*
 * Error stage of VpnController.connect, applied through onErrorResumeNext to decide how a failed
 * connect ends. For WireGuard, a ConnectionAbortedException from ConfigCheck sets the state to
 * DISCONNECTED with the user-aborted message, and the error is replaced by a single true, so the
 * caller sees a normal completion. Any other WireGuard error sets DISCONNECTED with the failure
 * message and is rethrown. Other protocols only log and rethrow, and the state is left untouched.
 */
package vpn.control;

import com.cyvano.vpn.module.common.api.IVpnStateListener;
import app.vpn.config.ConnectionConfiguration;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger;

import rx.Observable;

final class ConnectErrorHandler extends Lambda implements Function1 {
    final ConnectionConfiguration connectionConfiguration;
    final VpnController controller;

    ConnectErrorHandler(ConnectionConfiguration connectionConfiguration, VpnController vpnController) {
        super(1);
        this.connectionConfiguration = connectionConfiguration;
        this.controller = vpnController;
    }

    public final Observable handleConnectError(Throwable throwable) {
        VpnConnectionProtocol protocol = connectionConfiguration.getVpnConfiguration().getConnectionProtocol();

        switch (protocol) {
            case WIREGUARD:
                if (throwable instanceof ConnectionAbortedException) {
                    controller.onVpnStateChanged(IVpnStateListener.STATE_DISCONNECTED, VpnMessages.USER_ABORTED);

                    Logger.INSTANCE.warn(throwable, "WG connection aborted by user");
                    return Observable.just(true);
                } else {
                    controller.onVpnStateChanged(IVpnStateListener.STATE_DISCONNECTED, VpnMessages.CONNECTION_FAILED);

                    Intrinsics.checkNotNull(throwable);
                    Logger.INSTANCE.warn(throwable, "Error during WG connection");
                }
                // Reached only from the non-abort branch, because the abort branch has already
                // returned.
                return Observable.error(throwable);

            default:
                Intrinsics.checkNotNull(throwable);
                Logger.INSTANCE.warn(throwable, "Error during connection");
                return Observable.error(throwable);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return handleConnectError((Throwable) obj);
    }
}
