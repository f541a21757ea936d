/*
 * Keeps the Credentials for a base key as Gson JSON in the preferences given to
 * EncryptedPreferences. Reading yields an empty Maybe when nothing is stored. Saving and clearing
 * are Completables that touch the preferences only when subscribed.
 */
package app.storage;

import android.app.Application;
import android.content.SharedPreferences;

import app.credentials.WeakCredentialStore;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Credentials as JSON in the credential preferences file, under the base key plus CREDENTIALS.
 * DataModule also hands over the application; reading and writing the preferences does not need it.
 */
public final class WeakStore extends EncryptedPreferences implements WeakCredentialStore {
    /**
     * The application reference is null-checked here but not kept in any field.
     */
    public WeakStore(String baseKeyId, SharedPreferences privateSharedPreferences, Gson gson,
                     WeakReference<Application> application) {
        super(baseKeyId, privateSharedPreferences, gson);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * All three operations go through this key, so they always address the same entry.
     */
    private String key() {
        return getBaseKeyId() + "CREDENTIALS";
    }

    @Override
    public Maybe<Credentials> getCredentials() {
        // Maybe.fromCallable maps the null from a missing entry to an empty Maybe; callers that
        // flatMap it, like RemoteStore, then do nothing.
        return Maybe.fromCallable(() -> {
            String json = getPreferences().getString(key(), null);
            return json == null ? null : getGson().fromJson(json, Credentials.class);
        });
    }

    @Override
    public Completable saveCredentials(Credentials credentials) {
        // The null check runs when saveCredentials is called, before anything subscribes, so a
        // null argument throws right away instead of through the Completable.
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        return Completable.fromAction(() -> getPreferences().edit().putString(key(), getGson().toJson(credentials)).apply());
    }

    @Override
    public Completable clear() {
        // Removes only the credentials entry; other keys in the file remain.
        return Completable.fromAction(() -> getPreferences().edit().remove(key()).apply());
    }
}
