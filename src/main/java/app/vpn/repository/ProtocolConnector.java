package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Protocol;

import wb.i_2;

/**
 * Contract for connecting with one protocol and an enabled flag.
 */
public interface ProtocolConnector {
   i_2 connectWith(Protocol protocol, boolean enabled);
}
