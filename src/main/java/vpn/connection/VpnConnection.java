package vpn.connection;

import wb.Completable;
import wb.o_2;
import wb.u_2;

/**
 * connect and disconnect return Completables. The five observe methods expose streams.
 */
public interface VpnConnection {
    Completable connect();

    Completable disconnect();

    u_2 observeConnectionInfo();

    u_2 observeErrors();

    o_2 observeEvents();

    u_2 observeState();

    u_2 observeStatistics();
}
