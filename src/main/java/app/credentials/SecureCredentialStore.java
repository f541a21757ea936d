package app.credentials;

import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Keeps the general connection settings (Settings.GeneralConnection) of the logged-in account.
 */
public interface SecureCredentialStore {
    /** Empty while none is kept. */
    Maybe<Settings.GeneralConnection> getGeneralConnection();

    Completable saveGeneralConnection(Settings.GeneralConnection generalConnection);

    Completable clear();
}
