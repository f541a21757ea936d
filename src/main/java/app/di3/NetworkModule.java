package app.di3;

import android.app.Application;

import androidx.work.WorkManager;

import app.fetch.Fetcher;
import app.notification.ServiceHelper;
import app.fetch.NotificationPermissionFetcher;
import app.vpn.login.VpnLoginRepository;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ProtocolConnector;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;
import app.vpn.repository.VpnConnectionController;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepositoryImpl;

import vpn.facade.AuthTokenSource;

/**
 * The gateways: the SDK's parts as the app's repositories, and the system's.
 */
public final class NetworkModule {

    public final AccountRepository createAccountRepository(AuthTokenSource vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        return new VpnLoginRepository(vpnSdk);
    }

    public final SessionRepository createSessionRepository(AuthTokenSource vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        return new SessionRepositoryImpl(vpnSdk, workManager);
    }

    public final ProtocolConnector createProtocolConnector(AuthTokenSource vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        return new ProtocolConnectorTBD(vpnSdk);
    }

    public final ServiceStatusSource createServiceStatusSource(AuthTokenSource vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        return new ServiceStatusSourceTBD(vpnSdk, workManager);
    }

    public final VpnConnectionController createVpnConnectionController(AuthTokenSource vpnSdk, ServiceHelper notificationFactory) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(notificationFactory, "notificationFactory");
        return new VpnConnectionControllerTBD(vpnSdk, notificationFactory);
    }

    public final Fetcher createFetcher(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new NotificationPermissionFetcher(application);
    }

    public final ServerListSource createServerListSource(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new LogsGatewayTBD(application);
    }

    public final ServerLookup createServerLookup(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new ContactSupportGatewayTBD(application);
    }
}
