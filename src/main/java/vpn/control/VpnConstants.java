package vpn.control;

import com.velvivia.consumervpn.R;

public final class VpnConstants {
    /** Raw resource with the options added to every OpenVPN configuration. */
    public static final int CONFIG_RES_ID = R.raw.openvpn_config_extras;

    private VpnConstants() {
    }
}
