/*
 * Declares session operations: login with Credentials, logout, clearing the session, and reading
 * the session state and a status stream.
 */
package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SessionRepository {
   Completable clearSession();

   Single getSessionState();

   Single getStatusStream();

   Completable login(Credentials credentials);

   Completable logout();
}
