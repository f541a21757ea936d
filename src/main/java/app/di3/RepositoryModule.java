/*
 * Builds each screen's presenter, plus the SyncManager, from the application-wide services passed
 * in by the factories. Every method constructs a new object per call and keeps no state, so any
 * sharing of an instance is left to the graph. createSyncManager and createLoginPresenter reject
 * null arguments up front via checkNotNullParameter. The other methods hand their arguments on
 * unchecked, so null handling is up to the constructors. Some methods take their arguments in a
 * different order from the constructor they call.
 */
package app.di3;

import about.AboutPresenter;

import android.app.Application;

import app.auth.AuthenticationService;
import app.locationlist.LocationListPresenter;
import app.presenter.ConnectionPresenter;
import app.presenter.LicensesContract;
import app.remote.RemoteStore;
import app.servers.ServerRepository;
import app.settings.ClientConfig;
import app.settings.SettingsPresenter;
import app.settings.SettingsPresenterImpl;
import app.settings.SettingsStore;
import app.sync.SyncManager;

import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;

import connection.ConnectionEventBus;

import kotlin.jvm.internal.Intrinsics;

import login.LoginPresenter;

import notifications.StateProvider;

import settings.ServerSettingsRepository;

import support.ContactSupportPresenter;
import support.SupportRequest;

import vpn.autoconnect.MainPresenter;
import vpn.autoconnect.MainPresenterImpl;
import vpn.connection.VpnConnection;

/**
 * The screens' presenters, each built from the application-wide services.
 */
public final class RepositoryModule {

    /**
     * Each null check throws before the SyncManager is built, naming the offending parameter; the
     * three arguments are forwarded in the same order.
     */
    public final SyncManager createSyncManager(SettingsStore schedulerProvider,
                                               AuthenticationService authenticationService,
                                               ClientConfig clientConfig) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(clientConfig, "clientConfig");
        return new SyncManager(schedulerProvider, authenticationService, clientConfig);
    }

    public final LoginPresenter createLoginPresenter(SettingsStore schedulerProvider,
                                                     AuthenticationService authenticationService) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        return new LoginPresenter(schedulerProvider, authenticationService);
    }

    public final MainPresenter createMainPresenter(SettingsStore schedulerProvider,
                                                   AuthenticationService authenticationService,
                                                   RemoteStore remoteStore,
                                                   ServerRepository serversService,
                                                   ServerSettingsRepository settingsService,
                                                   ConnectionEventBus connectionEventBus,
                                                   ClientConfig startupStatus) {
        // The constructor takes authenticationService first and schedulerProvider fourth, unlike
        // this method's signature. For a call with (store, auth, remote, servers, settings, bus,
        // config), the constructor receives (auth, remote, servers, store, settings, bus, config).
        // Any reordering must follow the constructor, not this method.
        return new MainPresenterImpl(authenticationService, remoteStore, serversService,
                schedulerProvider, settingsService, connectionEventBus, startupStatus);
    }

    /**
     * Returns a ConnectionPresenter under the LicensesContract type; the StateProvider passed in
     * becomes the presenter's notification-permission input.
     */
    public final LicensesContract createConnectionPresenter(VpnConnection vpnService,
                                                            SettingsStore schedulerProvider,
                                                            ServerSettingsRepository settingsService,
                                                            ConnectionEventBus connectionEventBus,
                                                            StateProvider notificationPermission) {
        return new ConnectionPresenter(vpnService, schedulerProvider, settingsService,
                connectionEventBus, notificationPermission);
    }

    /**
     * Arguments keep their order: servers, settings, VPN connection and event bus, then the
     * SettingsStore last.
     */
    public final LocationListPresenter createLocationListPresenter(ServerRepository serversService,
                                                                   ServerSettingsRepository settingsService,
                                                                   VpnConnection vpnService,
                                                                   ConnectionEventBus connectionEventBus,
                                                                   SettingsStore schedulerProvider) {
        return new LocationListPresenter(serversService, settingsService, vpnService,
                connectionEventBus, schedulerProvider);
    }

    /**
     * Arguments pass through in order with the SettingsStore last, the same order
     * LoginViewModelFactory.get() supplies them.
     */
    public final SettingsPresenter createSettingsPresenter(ServerSettingsRepository settingsService,
                                                           VpnConnection vpnService,
                                                           AuthenticationService authenticationService,
                                                           SettingsStore schedulerProvider) {
        return new SettingsPresenterImpl(settingsService, vpnService, authenticationService,
                schedulerProvider);
    }

    /**
     * Takes no dependencies, so each call simply returns a fresh AboutPresenter.
     */
    public final AboutPresenter createAboutPresenter() {
        return new AboutPresenter();
    }

    /**
     * The Application is passed straight through along with the store and the two support
     * interactors, the same LogDelegate and SupportRequest types that ViewModelModule builds.
     */
    public final ContactSupportPresenter createContactSupportPresenter(Application application,
                                                                      SettingsStore schedulerProvider,
                                                                      LogDelegate logsInteractor,
                                                                      SupportRequest sendCommentsInteractor) {
        return new ContactSupportPresenter(application, schedulerProvider, logsInteractor, sendCommentsInteractor);
    }
}
