package app.vpn.openvpn.util;

import app.vpn.openvpn.config.OpenVpnConfigBuilder;

/**
 * Inline files of an OpenVPN configuration, such as the CA certificate.
 */
public final class ConfigInlines {

    private ConfigInlines() {
    }

    /**
     * Adds the content between the tags of the option, for example "<ca>" and "</ca>".
     */
    public static void addInline(OpenVpnConfigBuilder builder, String option, String content) {
        builder.addLine("<" + option + ">");
        builder.addLine(content.trim());
        builder.addLine("</" + option + ">");
    }
}
