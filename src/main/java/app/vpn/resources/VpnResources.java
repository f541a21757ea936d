package app.vpn.resources;

import com.velvivia.consumervpn.R;

/**
 * Raw resources of the VPN connections.
 */
public final class VpnResources {
    /** The certificate authority of the VPN servers, inlined as "ca" into the OpenVPN config. */
    public static final int CA_CERT = R.raw.vpn_api_ca_app;

    private VpnResources() {
    }
}
