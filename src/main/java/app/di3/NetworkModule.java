/*
 * Maps the SDK-facing AuthTokenSource and Android system objects onto the app's repository
 * interfaces. Each method checks its non-null parameters and wraps them in a new gateway object,
 * so callers get a new instance per call unless the graph caches it. The account, session, ports,
 * servers and connection gateways all wrap the same AuthTokenSource, and the session and servers
 * ones also take WorkManager. The support lookup is built inline as a lambda that defers opening a
 * url until subscription.
 */
package app.di3;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkManager;

import app.fetch.Fetcher;
import app.notification.ServiceHelper;
import app.fetch.NotificationPermissionFetcher;
import app.vpn.login.VpnLoginRepository;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ConnectionGateway;
import app.vpn.repository.PortsGateway;
import app.vpn.repository.ProtocolConnector;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;
import app.vpn.repository.ServersGateway;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;
import app.vpn.repository.VpnConnectionController;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepositoryImpl;

import support.LogcatGateway;

import vpn.facade.AuthTokenSource;

/**
 * The gateways: the SDK's parts as the app's repositories, and the system's.
 */
public final class NetworkModule {

    public final AccountRepository createAccountRepository(AuthTokenSource vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        return new VpnLoginRepository(vpnSdk);
    }

    /**
     * Takes the same AuthTokenSource as the other gateways, plus WorkManager; if either is null,
     * checkNotNullParameter throws before anything is built, naming that parameter.
     */
    public final SessionRepository createSessionRepository(AuthTokenSource vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        return new SessionRepositoryImpl(vpnSdk, workManager);
    }

    public final ProtocolConnector createProtocolConnector(AuthTokenSource vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        return new PortsGateway(vpnSdk);
    }

    public final ServiceStatusSource createServiceStatusSource(AuthTokenSource vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        return new ServersGateway(vpnSdk, workManager);
    }

    public final VpnConnectionController createVpnConnectionController(AuthTokenSource vpnSdk, ServiceHelper notificationFactory) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(notificationFactory, "notificationFactory");
        return new ConnectionGateway(vpnSdk, notificationFactory);
    }

    public final Fetcher createFetcher(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new NotificationPermissionFetcher(application);
    }

    public final ServerListSource createServerListSource(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new LogcatGateway();
    }

    /**
     * The contact-support gateway: opens the support address it is given (a mailto: url) from the
     * application.
     */
    public final ServerLookup createServerLookup(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Completable.fromAction defers the work: nothing opens until the Completable is
        // subscribed, and each subscription starts the activity again. An exception from
        // startActivity, such as no app handling the url, reaches the subscriber as onError.
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context rather than from an Activity.
        return address -> Completable.fromAction(() -> application.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
