/*
 * Keeps the Settings.GeneralConnection for a base key in the preferences handed to
 * EncryptedPreferences, as Gson JSON. Each method returns a deferred Rx source, and the
 * preferences are touched only on subscription.
 */
package app.storage;

import android.content.SharedPreferences;

import app.credentials.SecureCredentialStore;

import com.google.gson.Gson;

import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The general connection settings as JSON, under the base key plus GENERAL_CONNECTION.
 */
public final class SecureStore extends EncryptedPreferences implements SecureCredentialStore {
    public SecureStore(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        super(baseKeyId, privateSharedPreferences, gson);
    }

    @Override
    public Maybe<Settings.GeneralConnection> getGeneralConnection() {
        // A key that was never saved, or that was cleared, gives null, so the Maybe completes
        // empty. Unparsable JSON makes fromJson throw, and the Maybe signals that as an error.
        return Maybe.fromCallable(() -> {
            String json = getPreferences().getString(getBaseKeyId() + "GENERAL_CONNECTION", null);
            return json == null ? null : getGson().fromJson(json, Settings.GeneralConnection.class);
        });
    }

    @Override
    public Completable saveGeneralConnection(Settings.GeneralConnection generalConnection) {
        // Saving again overwrites the previous JSON under the same key. apply makes the write
        // visible to readers at once but persists it asynchronously.
        return Completable.fromAction(() -> getPreferences().edit().putString(getBaseKeyId() + "GENERAL_CONNECTION", getGson().toJson(generalConnection)).apply());
    }

    @Override
    public Completable clear() {
        // Removes only the GENERAL_CONNECTION entry of this base key.
        return Completable.fromAction(() -> getPreferences().edit().remove(getBaseKeyId() + "GENERAL_CONNECTION").apply());
    }
}
