/*
 * Immutable settings value built through a generated AutoValue builder; newBuilder presets count
 * to 0 and limit to ConnectionStatusCodes.DEFAULT_LIMIT, so callers need only override what
 * differs.
 */
package app.settings2;

import sb.ConnectionStatusCodes;

public abstract class SettingsProfile implements SettingsSource {
    public static Builder newBuilder() {
        return new AutoValue_SettingsProfile.Builder()
            .setCount(0)
            .setLimit(ConnectionStatusCodes.DEFAULT_LIMIT);
    }

    public abstract static class Builder {
        public abstract Builder setCount(int count);
        public abstract Builder setLimit(int limit);
        public abstract SettingsProfile build();
    }
}
