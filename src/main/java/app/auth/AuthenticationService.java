package app.auth;

import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the user in and out. A user counts as logged in while the credentials store holds
 * credentials; they are stored only after the VPN service accepted them.
 */
public final class AuthenticationService {
    private final WeakCredentialStore credentialsStore;
    private final LocalCredentialStore connectionRequestStore;
    private final SecureCredentialStore generalConnectionStore;
    private final AccountRepository accountRepository;
    private final SessionRepository sessionRepository;
    private final ServiceStatusSource serversSource;

    public AuthenticationService(WeakCredentialStore credentialsStore,
                                 LocalCredentialStore connectionRequestStore,
                                 SecureCredentialStore generalConnectionStore,
                                 AccountRepository accountRepository,
                                 SessionRepository sessionRepository,
                                 ServiceStatusSource serversSource) {
        Intrinsics.checkNotNullParameter(credentialsStore, "credentialsStore");
        Intrinsics.checkNotNullParameter(connectionRequestStore, "connectionRequestStore");
        Intrinsics.checkNotNullParameter(generalConnectionStore, "generalConnectionStore");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(serversSource, "serversSource");
        this.credentialsStore = credentialsStore;
        this.connectionRequestStore = connectionRequestStore;
        this.generalConnectionStore = generalConnectionStore;
        this.accountRepository = accountRepository;
        this.sessionRepository = sessionRepository;
        this.serversSource = serversSource;
    }

    /**
     * Logs in with the VPN service (AccountRepository.saveCredentials), then keeps the credentials.
     */
    public Completable login(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        return this.accountRepository.saveCredentials(credentials)
                .andThen(this.credentialsStore.saveCredentials(credentials));
    }

    /**
     * Stops the periodic token refresh (SessionRepository.logout) and the servers gateway's work
     * (ServiceStatusSource.retry, the one of its calls ServerRepository leaves to this service),
     * then forgets the credentials and the connection settings.
     */
    public Completable logout() {
        return this.sessionRepository.logout()
                .andThen(this.serversSource.cancelRefresh())
                .andThen(this.credentialsStore.clear())
                .andThen(this.connectionRequestStore.clear())
                .andThen(this.generalConnectionStore.clear());
    }

    /**
     * Fails with NoSuchElementException when nobody is logged in.
     */
    public Single<Credentials> getCredentials() {
        return this.credentialsStore.getCredentials().toSingle();
    }

    public Single<Credentials> observeCredentials() {
        return getCredentials();
    }

    public Single<Boolean> observeIsAuthenticated() {
        return this.credentialsStore.getCredentials().isEmpty().map(empty -> !empty);
    }
}
