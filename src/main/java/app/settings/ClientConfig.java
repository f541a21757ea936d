package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the startup connect of this start of the app is still to come. Kept in the preferences,
 * so the splash screen and the home screen share it although each gets its own instance.
 */
public final class ClientConfig {
    private static final String STARTUP_PENDING_KEY = "startupStatus:pending";

    private final SharedPreferences preferences;

    public ClientConfig(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public boolean isStartupPending() {
        return this.preferences.getBoolean(STARTUP_PENDING_KEY, false);
    }

    public void markStartupPending() {
        this.preferences.edit().putBoolean(STARTUP_PENDING_KEY, true).apply();
    }

    public void markStartupHandled() {
        this.preferences.edit().putBoolean(STARTUP_PENDING_KEY, false).apply();
    }
}
