package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;

import wb.b_2;
import wb.u_2;

/**
 * Contract for login, logout, clearing and observing the session.
 */
public interface SessionRepository {
   b_2 clearSession();

   u_2 getSessionState();

   u_2 getStatusStream();

   b_2 login(Credentials credentials);

   b_2 logout();
}
