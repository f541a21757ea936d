package app.di3;

import android.app.Application;

import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.fetch.Fetcher;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;

import kotlin.jvm.internal.Intrinsics;

import notifications.PermissionStateProvider;
import notifications.StateProvider;

/**
 * The interactors the presenters use beside the services: the notification-permission state and
 * the contact-support logs and comments.
 */
public final class ViewModelModule {

    public final StateProvider createStateProvider(Fetcher notificationPermissionGateway) {
        Intrinsics.checkNotNullParameter(notificationPermissionGateway, "notificationPermissionGateway");
        return new PermissionStateProvider(notificationPermissionGateway);
    }

    public final LogsInteractorTBD createLogsInteractor(SystemInformationTBD systemInformation, Application application,
                                                        ServerListSource logsGateway,
                                                        SecureCredentialStore generalConnectionStore,
                                                        WeakCredentialStore credentialsStore) {
        return new LogsInteractorTBD(systemInformation, application, logsGateway, generalConnectionStore, credentialsStore);
    }

    public final SendCommentsInteractorTBD createSendCommentsInteractor(Application application,
                                                                       SystemInformationTBD systemInformation,
                                                                       ServerListSource logsGateway,
                                                                       ServerLookup contactSupportGateway,
                                                                       SecureCredentialStore generalConnectionStore,
                                                                       WeakCredentialStore credentialsStore) {
        return new SendCommentsInteractorTBD(application, systemInformation, logsGateway, contactSupportGateway,
                generalConnectionStore, credentialsStore);
    }
}
