/*
 * Declares loading the account and saving Credentials, each as an RxJava Completable.
 */
package app.vpn.repository;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.Completable;

public interface AccountRepository {
   Completable loadAccount();

   Completable saveCredentials(Credentials credentials);
}
