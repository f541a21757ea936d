package app.vpn.config;

/**
 * Extra lines appended to the end of a generated OpenVPN configuration.
 */
public interface AdditionalConfigurationAttachment {

    /**
     * The lines as configuration text, each ending with a line break.
     */
    String build();
}
