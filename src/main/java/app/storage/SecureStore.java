package app.storage;

import android.content.SharedPreferences;

import app.credentials.SecureCredentialStore;

import com.google.gson.Gson;

import io.reactivex.Completable;

/**
 * The general connection settings as JSON, under the base key plus GENERAL_CONNECTION.
 */
public final class SecureStore extends EncryptedPreferences implements SecureCredentialStore {
    public SecureStore(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson) {
        super(baseKeyId, privateSharedPreferences, gson);
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(() -> getPreferences().edit().remove(getBaseKeyId() + "GENERAL_CONNECTION").apply());
    }
}
