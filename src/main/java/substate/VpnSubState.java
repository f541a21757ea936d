package substate;

import com.velvivia.consumervpn.R;

/**
 * Sub-states the controller reports that no engine reports.
 */
public final class VpnSubState {
    /** Before any state change. */
    public static final int INITIAL = 0;
    /** The user asked to disconnect; the engine reports its own disconnected state after it. */
    public static final int DISCONNECT_REQUESTED = R.string.vpn_message_disconnect_requested;

    private VpnSubState() {
    }
}
