package vpn.control;

import com.velvivia.consumervpn.R;

/**
 * Array resources of the controller.
 */
public final class VpnArrays {
    /** Every IPv4 route except the private ranges, so the local network stays reachable. */
    public static final int ALL_ROUTES = R.array.vpn_all_routes;

    private VpnArrays() {
    }
}
