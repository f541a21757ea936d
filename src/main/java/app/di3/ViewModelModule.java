/*
 * Each method null-checks selected inputs and builds a new helper per call, keeping no state. The
 * logs interactor and the comment sender built here have the LogDelegate and SupportRequest types
 * that RepositoryModule.createContactSupportPresenter takes.
 */
package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;

import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.fetch.Fetcher;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;

import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;

import kotlin.jvm.internal.Intrinsics;

import notifications.PermissionStateProvider;
import notifications.StateProvider;

import support.ApplicationLogs;
import support.SupportRequest;

/**
 * The interactors the presenters use beside the services: the notification-permission state and
 * the contact-support logs and comments.
 */
public final class ViewModelModule {

    /**
     * The Fetcher is checked first, so a missing fetcher throws here, naming
     * notificationPermissionGateway.
     */
    public final StateProvider createStateProvider(Fetcher notificationPermissionGateway) {
        Intrinsics.checkNotNullParameter(notificationPermissionGateway, "notificationPermissionGateway");
        return new PermissionStateProvider(notificationPermissionGateway);
    }

    public final LogDelegate createLogsInteractor(ConnectivityManager connectivityManager, Application application,
                                                  ServerListSource logsGateway,
                                                  SecureCredentialStore generalConnectionStore,
                                                  WeakCredentialStore credentialsStore) {
        // The application and logsGateway are null-checked before being handed to ApplicationLogs.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(logsGateway, "logsGateway");
        return new ApplicationLogs(application, logsGateway);
    }

    public final SupportRequest createSendCommentsInteractor(Application application,
                                                             ConnectivityManager connectivityManager,
                                                             ServerListSource logsGateway,
                                                             ServerLookup contactSupportGateway,
                                                             SecureCredentialStore generalConnectionStore,
                                                             WeakCredentialStore credentialsStore) {
        // The application is null-checked before the SupportRequest is built from it, so a null
        // application throws here rather than inside SupportRequest.
        Intrinsics.checkNotNullParameter(application, "application");
        return new SupportRequest(application);
    }
}
