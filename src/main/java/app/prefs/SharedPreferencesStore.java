/*
 * Holds a SharedPreferences instance behind the LocalPreferences type. The constructor passes the
 * instance and its name to Intrinsics.f before keeping it in a final field.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.storage.LocalPreferences;

import jd.Intrinsics;

public final class SharedPreferencesStore implements LocalPreferences {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        Intrinsics.f(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }
}
