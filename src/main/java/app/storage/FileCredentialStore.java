/*
 * Keeps one Settings.ConnectionRequest for each base key in the preferences given to
 * EncryptedPreferences, serialised with Gson. Reading, saving and clearing are deferred: each runs
 * only when the returned Maybe or Completable is subscribed.
 */
package app.storage;

import android.content.SharedPreferences;

import app.credentials.LocalCredentialStore;

import com.google.gson.Gson;

import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The connection request (requested server location) as JSON, under the base key plus
 * CONNECTION_REQUEST.
 */
public final class FileCredentialStore extends EncryptedPreferences implements LocalCredentialStore {
    public FileCredentialStore(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        super(baseKeyId, privateSharedPreferences, gson);
    }

    @Override
    public Maybe<Settings.ConnectionRequest> getConnectionRequest() {
        // A missing key reads as null, which Maybe.fromCallable turns into an empty Maybe instead
        // of an error. JSON that Gson cannot parse makes fromJson throw, and that reaches the
        // subscriber as an error.
        return Maybe.fromCallable(() -> {
            String json = getPreferences().getString(getBaseKeyId() + "CONNECTION_REQUEST", null);
            return json == null ? null : getGson().fromJson(json, Settings.ConnectionRequest.class);
        });
    }

    @Override
    public Completable saveConnectionRequest(Settings.ConnectionRequest connectionRequest) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the Completable completes before the file is written.
        return Completable.fromAction(() -> getPreferences().edit().putString(getBaseKeyId() + "CONNECTION_REQUEST", getGson().toJson(connectionRequest)).apply());
    }

    @Override
    public Completable clear() {
        // Removes only this store's key; other keys in the same preferences stay as they are.
        return Completable.fromAction(() -> getPreferences().edit().remove(getBaseKeyId() + "CONNECTION_REQUEST").apply());
    }
}
