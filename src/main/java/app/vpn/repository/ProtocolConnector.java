/*
 * Connects with a given Protocol and enabled flag, returning an untyped Maybe.
 */
package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Protocol;

import io.reactivex.Maybe;

public interface ProtocolConnector {
   Maybe connectWith(Protocol protocol, boolean enabled);
}
