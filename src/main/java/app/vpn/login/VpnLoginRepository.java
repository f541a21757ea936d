/*
 * Exposes login and account loading from an AuthTokenSource as RxJava Completables. Each call
 * wraps the SDK result with RxSourceBridgeKt.toSingle. Errors pass through mapSingleErrors with a
 * function that forwards to mapError and the repository's ErrorMapper. ignoreElement then drops
 * the success value. saveCredentials defers the login until subscription, reading the username and
 * password from the given Credentials at that time.
 */
package app.vpn.login;

import com.velvivia.consumervpn.domain.model.Credentials;

import app.rx.RxErrorMapperKt;
import app.rx.RxSourceBridgeKt;

import app.vpn.error.ErrorMapper;
import app.vpn.repository.AccountRepository;

import vpn.facade.AuthTokenSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class VpnLoginRepository implements AccountRepository {
    private final AuthTokenSource vpnSdk;
    private final ErrorMapper errorMapper = new ErrorMapper();

    public VpnLoginRepository(AuthTokenSource vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        this.vpnSdk = vpnSdk;
    }

    /**
     * Static with an explicit owner so the deferred lambda in saveCredentials can call it. It runs
     * once for each subscription.
     */
    private static final CompletableSource doLogin(final VpnLoginRepository this$0, Credentials credentials) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(credentials, "$credentials");
        AuthTokenSource authTokenSource = this$0.vpnSdk;
        // Local function object holding the repository, so mapped login errors go through that
        // repository's ErrorMapper.
        final class ErrorMappingFunction extends Lambda implements Function1 {
            private final VpnLoginRepository repository;

            public final Throwable mapError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return this.repository.mapError(it);
            }

            @Override
            public Object invoke(Object value) {
                return this.mapError((Throwable) value);
            }

            ErrorMappingFunction(VpnLoginRepository owner) {
                super(1);
                this.repository = owner;
            }
        }
        Completable completable = RxErrorMapperKt.mapSingleErrors(
                RxSourceBridgeKt.toSingle(authTokenSource.login(credentials.getUsername(), credentials.getPassword())),
                new ErrorMappingFunction(this$0)).ignoreElement();
        return completable;
    }

    @Override
    public Completable loadAccount() {
        // Unlike the login mapper, this class captures the enclosing instance implicitly instead
        // of storing it.
        final class LoadErrorFunction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                return this.mapError((Throwable) value);
            }

            public final Throwable mapError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return VpnLoginRepository.this.mapError(it);
            }

            LoadErrorFunction() {
                super(1);
            }
        }

        Completable completable = RxErrorMapperKt.mapSingleErrors(
                RxSourceBridgeKt.toSingle(this.vpnSdk.loadAccount()), new LoadErrorFunction()).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "ignoreElement(...)");
        return completable;
    }

    @Override
    public Completable saveCredentials(final Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        final VpnLoginRepository this$0 = this;
        // Nothing reaches the SDK until subscription, and subscribing twice logs in twice.
        Completable completable = Completable.defer(() -> doLogin(this$0, credentials));
        Intrinsics.checkNotNullExpressionValue(completable, "defer(...)");
        return completable;
    }

    public Throwable mapError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // One ErrorMapper, created with the repository, serves both login and account loading.
        return this.errorMapper.map(throwable);
    }
}
