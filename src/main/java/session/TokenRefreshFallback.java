package session;

import com.velvivia.consumervpn.domain.model.Credentials;

import jd.Intrinsics;
import jd.Lambda;

import wb.SingleSource;

import app.rx.RxErrorMapperKt;
import app.rx.RxSourceBridgeKt;

import id.Function1;

/**
 * Retries authentication through refreshToken with the credentials captured at login.
 */
final class TokenRefreshFallback extends Lambda implements Function1 {

    final Credentials credentials;

    final SessionRepositoryImpl repository;

    TokenRefreshFallback(SessionRepositoryImpl sessionRepositoryImpl, Credentials credentials) {
        super(1);
        this.repository = sessionRepositoryImpl;
        this.credentials = credentials;
    }

    /**
     * The incoming throwable is ignored. Errors from refreshToken go through repository.mapError,
     * so AuthException becomes ReloginFailedException.
     */
    public final SingleSource invoke(Throwable it) {
        Intrinsics.f(it, "it");
        return RxErrorMapperKt.mapSingleErrors(RxSourceBridgeKt.toSingle(SessionRepositoryImpl.access$getVpnSdk$p(this.repository).refreshToken(this.credentials.getUsername(), this.credentials.getPassword())), new ThrowableMessageMapper(this.repository));
    }

    @Override
    public Object l(Object obj) {
        return invoke((Throwable) obj);
    }
}
