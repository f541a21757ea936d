/*
 * Asks the SDK for the OpenVPN ports of one transport and scramble flag, wraps each number in a
 * Port, and turns an empty list into a Maybe that completes without a value.
 */
package app.vpn.repository;

import app.rx.RxSourceBridgeKt;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.Protocol;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

import vpn.facade.AuthTokenSource;

/**
 * The OpenVPN ports the server list offers for a transport (TCP or UDP), scrambled or not; empty
 * when it offers none.
 */
public final class PortsGateway implements ProtocolConnector {
    private final AuthTokenSource vpnSdk;

    public PortsGateway(AuthTokenSource vpnSdk) {
        this.vpnSdk = vpnSdk;
    }

    @Override
    public Maybe connectWith(Protocol protocol, boolean scramble) {
        // The transport's own name goes to the SDK, not the enum constant.
        String transport = protocol.getProtocolName();
        return RxSourceBridgeKt.toSingle(vpnSdk.getPorts("openvpn", transport, scramble))
                .map(numbers -> {
                    List<Port> ports = new ArrayList<>();
                    for (Object number : (List) numbers) {
                        // Elements must be Integers; anything else fails the Maybe with
                        // ClassCastException.
                        ports.add(new Port((Integer) number));
                    }
                    return ports;
                })
                .filter(ports -> !((List) ports).isEmpty());
    }
}
