package app.credentials;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Keeps the credentials of the logged-in account; empty when nobody is logged in.
 */
public interface WeakCredentialStore {
    Maybe<Credentials> getCredentials();

    Completable saveCredentials(Credentials credentials);

    Completable clear();
}
