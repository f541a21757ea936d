package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;

import wb.b_2;

/**
 * Contract for loading the account and storing credentials.
 */
public interface AccountRepository {
   b_2 loadAccount();

   b_2 saveCredentials(Credentials credentials);
}
