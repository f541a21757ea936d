/*
 * Function run when the SDK login fails. It ignores the login error and calls refreshToken with
 * the same username and password. That call is converted to a Single, and its errors are mapped
 * through the repository's ConsumerErrorMapper via ThrowableMessageMapper.
 */
package session;

import com.velvivia.consumervpn.domain.model.Credentials;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleSource;

import app.rx.RxErrorMapperKt;
import app.rx.RxSourceBridgeKt;

import kotlin.jvm.functions.Function1;

final class TokenRefreshFallback extends Lambda implements Function1 {

    /**
     * Captured once per login subscription and reused for the refresh call.
     */
    final Credentials credentials;

    final SessionRepositoryImpl repository;

    TokenRefreshFallback(SessionRepositoryImpl sessionRepositoryImpl, Credentials credentials) {
        super(1);
        this.repository = sessionRepositoryImpl;
        this.credentials = credentials;
    }

    /**
     * The incoming error is only null-checked; the outcome of refreshToken, success or mapped
     * error, replaces the failed login's result.
     */
    public final SingleSource invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return RxErrorMapperKt.mapSingleErrors(RxSourceBridgeKt.toSingle(SessionRepositoryImpl.getVpnSdk(this.repository).refreshToken(this.credentials.getUsername(), this.credentials.getPassword())), new ThrowableMessageMapper(this.repository));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Throwable) obj);
    }
}
