package vpn.control;

import com.velvivia.consumervpn.R;

import app.vpn.resources.ConnectionStatusCodes;

/**
 * Sub-states the controller itself reports with a state change: the string resource that
 * describes each.
 */
public final class VpnMessages {
    public static final int CONNECTING = ConnectionStatusCodes.CONNECTING;
    public static final int USER_ABORTED = R.string.vpn_message_user_aborted;
    public static final int CONNECTION_FAILED = R.string.vpn_message_connection_failed;
    public static final int SERVER_UPDATE_FAILED = R.string.vpn_message_server_update_failed;
    public static final int UNKNOWN = R.string.vpn_message_unknown;

    private VpnMessages() {
    }
}
