package app.credentials;

import io.reactivex.Completable;

/**
 * Keeps the requested server location (Settings.ConnectionRequest) of the logged-in account.
 */
public interface LocalCredentialStore {
    Completable clear();
}
