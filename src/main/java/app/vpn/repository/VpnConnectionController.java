package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.Settings;

import wb.b_2;
import wb.o_2;
import wb.u_2;

/**
 * Contract for connecting, disconnecting and reconnecting, and for watching state, locations,
 * server list, settings and protocol.
 */
public interface VpnConnectionController {
   b_2 connect(Settings.GeneralConnection generalConnection, Settings.ConnectionRequest connectionRequest, Credentials credentials);

   b_2 disconnect();

   o_2 getConnectionState();

   u_2 getLocations();

   u_2 getServerList();

   u_2 getSettingsStream();

   u_2 getState();

   u_2 getProtocolStream();

   b_2 reconnect();
}
