package app.storage;

import android.content.SharedPreferences;

import app.credentials.LocalCredentialStore;

import com.google.gson.Gson;

import io.reactivex.Completable;

/**
 * The connection request (requested server location) as JSON, under the base key plus
 * CONNECTION_REQUEST.
 */
public final class FileCredentialStore extends EncryptedPreferences implements LocalCredentialStore {
    public FileCredentialStore(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        super(baseKeyId, privateSharedPreferences, gson);
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(() -> getPreferences().edit().remove(getBaseKeyId() + "CONNECTION_REQUEST").apply());
    }
}
