/*
 * Abstract base that holds a base key id, a SharedPreferences instance and a Gson, each checked
 * for null when constructed, and hands them to subclasses through protected getters.
 */
package app.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public abstract class EncryptedPreferences {
    private final String baseKeyId;
    private final Gson gson;
    private final SharedPreferences preferences;

    public EncryptedPreferences(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        Intrinsics.checkNotNullParameter(baseKeyId, "baseKeyId");
        Intrinsics.checkNotNullParameter(privateSharedPreferences, "privateSharedPreferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.baseKeyId = baseKeyId;
        // The privateSharedPreferences argument is stored as preferences, and getPreferences
        // returns it.
        this.preferences = privateSharedPreferences;
        this.gson = gson;
    }

    /**
     * The getters are final, so subclasses can read these values but cannot override how they are
     * read.
     */
    protected final String getBaseKeyId() {
        return this.baseKeyId;
    }

    protected final Gson getGson() {
        return this.gson;
    }

    protected final SharedPreferences getPreferences() {
        return this.preferences;
    }
}
