/*
 * Implements the session repository over an AuthTokenSource, wrapping its calls in RxJava types
 * and using WorkManager for a uniquely named token refresh job. Login runs at subscription time:
 * it calls login on the SDK and, if that fails, falls back to refreshToken with the same
 * credentials through TokenRefreshFallback, whose errors pass through this class's
 * ConsumerErrorMapper. clearSession schedules the refresh worker, and logout cancels the unique
 * work named "consumer:TokenRefreshWorker". Session state and subscription end are read when the
 * method is called, not on subscribe, and wrapped in Single.just.
 */
package session;

import app.vpn.repository.SessionRepository;

import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.domain.model.Credentials;

import androidx.work.WorkManager;

import vpn.facade.AuthTokenSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.rx.RxSourceBridgeKt;

public final class SessionRepositoryImpl implements SessionRepository {

    private final ConsumerErrorMapper errorMapper;

    private final AuthTokenSource vpnSdk;

    private final WorkManager workManager;

    public SessionRepositoryImpl(AuthTokenSource vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.vpnSdk = vpnSdk;
        this.workManager = workManager;
        this.errorMapper = new ConsumerErrorMapper();
    }

    /**
     * Static accessor that lets TokenRefreshFallback, a separate class, reach the private SDK
     * field.
     */
    public static final AuthTokenSource getVpnSdk(SessionRepositoryImpl sessionRepositoryImpl) {
        return sessionRepositoryImpl.vpnSdk;
    }

    /**
     * cancelUniqueWork only enqueues the cancellation, and the emitter completes without waiting
     * for it to take effect.
     */
    private static final void cancelTokenRefresh(SessionRepositoryImpl sessionRepositoryImpl, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        sessionRepositoryImpl.workManager.cancelUniqueWork("consumer:TokenRefreshWorker");
        emitter.onComplete();
    }

    private static final SingleSource getStatusStream$lambda$0(Function1 callback1, Object obj) {
        return (SingleSource) callback1.invoke(obj);
    }

    /**
     * Called by ThrowableMessageMapper during the refresh fallback, so an AuthException from
     * refreshToken reaches subscribers as ReloginFailedException.
     */
    public Throwable mapError(Throwable throwable) {
        return this.errorMapper.map(throwable);
    }

    /**
     * Runs once per subscription because login wraps it in Completable.defer, so each subscriber
     * makes a fresh SDK login call.
     */
    private static final CompletableSource loginWithRefreshFallback(SessionRepositoryImpl sessionRepositoryImpl, Credentials credentials) {
        Single loginResult = RxSourceBridgeKt.toSingle(sessionRepositoryImpl.vpnSdk.login(credentials.getUsername(), credentials.getPassword()));
        final TokenRefreshFallback tokenRefreshFallback = new TokenRefreshFallback(sessionRepositoryImpl, credentials);
        // Only a failed login leads to refreshToken, and the login error itself is dropped.
        // ignoreElement discards any success value, so the Completable completes or fails with the
        // fallback's mapped error.
        return loginResult.onErrorResumeNext(obj -> applyFallback(tokenRefreshFallback, obj)).ignoreElement();
    }

    private static final SingleSource applyFallback(Function1 callback1, Object obj) {
        return (SingleSource) callback1.invoke(obj);
    }

    /**
     * Schedules the worker through its companion and completes at once, without waiting for the
     * work to run.
     */
    private static final void scheduleTokenRefresh(SessionRepositoryImpl sessionRepositoryImpl, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        TokenRefreshWorker.Companion.schedule(sessionRepositoryImpl.workManager);
        emitter.onComplete();
    }

    @Override
    public Completable clearSession() {
        // Each subscription schedules the refresh worker again, since create runs its callback
        // once per subscriber.
        return Completable.create(emitter -> scheduleTokenRefresh(this, emitter));
    }

    @Override
    public Single getSessionState() {
        // getSessionState runs now, not on subscribe, so every subscriber to this Single gets the
        // same snapshot.
        Single t10 = Single.just(this.vpnSdk.getSessionState());
        Intrinsics.checkNotNullExpressionValue(t10, "just(...)");
        return t10;
    }

    @Override
    public Single getStatusStream() {
        // The subscription end is also read eagerly; SubscriptionExpiredMapper turns it into true
        // once that end has passed.
        Single t10 = Single.just(this.vpnSdk.getSubscriptionInfo().getSubscriptionEnd());
        final Function1 subscriptionExpiredMapper = SubscriptionExpiredMapper.INSTANCE;
        Single n10 = t10.flatMap(obj -> getStatusStream$lambda$0(subscriptionExpiredMapper, obj));
        Intrinsics.checkNotNullExpressionValue(n10, "flatMap(...)");
        return n10;
    }

    @Override
    public Completable login(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        return Completable.defer(() -> loginWithRefreshFallback(this, credentials));
    }

    @Override
    public Completable logout() {
        // Each subscription cancels the unique refresh work by name and then completes.
        return Completable.create(emitter -> cancelTokenRefresh(this, emitter));
    }
}
