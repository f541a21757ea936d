package app.vpn.config;

/**
 * Overrides of the generated configuration. None is ever set: every getConfigurationOverride
 * returns null.
 */
public final class ConfigurationOverride {
    private ConfigurationOverride() {
    }
}
