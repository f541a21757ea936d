package app.remote;

import app.credentials.WeakCredentialStore;
import app.vpn.repository.SessionRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The session with the VPN service, kept fresh by the token refresh work while someone is logged in.
 */
public final class RemoteStore {
    private final WeakCredentialStore credentialsStore;
    private final SessionRepository sessionRepository;

    public RemoteStore(WeakCredentialStore credentialsStore, SessionRepository sessionRepository) {
        Intrinsics.checkNotNullParameter(credentialsStore, "credentialsStore");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.credentialsStore = credentialsStore;
        this.sessionRepository = sessionRepository;
    }

    /**
     * Schedules the token refresh work (SessionRepository.clearSession); nothing is scheduled when
     * no credentials are stored.
     */
    public Completable refreshToken() {
        return this.credentialsStore.getCredentials().flatMapCompletable(credentials -> this.sessionRepository.clearSession());
    }

    /**
     * Logs in again with the stored credentials (SessionRepository.login falls back to the token
     * refresh), which renews the service's tokens; run by the token refresh work.
     */
    public Completable refreshSession() {
        return this.credentialsStore.getCredentials().flatMapCompletable(this.sessionRepository::login);
    }

    /**
     * The subscription check of SessionRepository.getStatusStream: true when the subscription has
     * ended, which the home screen shows instead of connecting by itself.
     */
    public Single<Boolean> shouldAutoConnect() {
        return this.sessionRepository.getStatusStream();
    }
}
