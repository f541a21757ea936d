package app.credentials;

import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Keeps the requested server location (Settings.ConnectionRequest) of the logged-in account.
 */
public interface LocalCredentialStore {
    /** Empty while none is kept. */
    Maybe<Settings.ConnectionRequest> getConnectionRequest();

    Completable saveConnectionRequest(Settings.ConnectionRequest connectionRequest);

    Completable clear();
}
