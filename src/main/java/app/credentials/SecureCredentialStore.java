package app.credentials;

import io.reactivex.Completable;

/**
 * Keeps the general connection settings (Settings.GeneralConnection) of the logged-in account.
 */
public interface SecureCredentialStore {
    Completable clear();
}
