/*
 * Builds the app-level services on top of the SDK gateways and the credential stores; each method
 * constructs a new object per call and keeps no state. The AuthenticationService and
 * ServerSettingsRepository made here are themselves inputs to createVpnConnection, so both must
 * exist before a VpnConnection can be built.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.remote.RemoteStore;
import app.servers.ServerRepository;
import app.servers.ServerRepositoryImpl;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ProtocolConnector;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;
import app.vpn.repository.VpnConnectionController;

import kotlin.jvm.internal.Intrinsics;

import settings.ServerSettingsRepository;
import settings.SettingsService;

import vpn.connection.VpnConnection;
import vpn.connection.VpnConnector;

/**
 * The app's services over the SDK's gateways and the local stores.
 */
public final class StorageModule {

    /**
     * The stores are shared with other services: RemoteStore also takes the weak store and
     * SessionRepository, and SettingsService also takes the local and secure stores.
     */
    public final AuthenticationService createAuthenticationService(WeakCredentialStore credentialsStore,
                                                                   LocalCredentialStore connectionRequestStore,
                                                                   SecureCredentialStore generalConnectionStore,
                                                                   AccountRepository accountRepository,
                                                                   SessionRepository sessionRepository,
                                                                   ServiceStatusSource serversSource) {
        return new AuthenticationService(credentialsStore, connectionRequestStore, generalConnectionStore,
                accountRepository, sessionRepository, serversSource);
    }

    public final RemoteStore createRemoteStore(WeakCredentialStore credentialsStore,
                                               SessionRepository sessionRepository) {
        return new RemoteStore(credentialsStore, sessionRepository);
    }

    /**
     * Of the methods in this module, only this one null-checks its argument; the others pass
     * theirs straight to the constructors.
     */
    public final ServerRepository createServerRepository(ServiceStatusSource serversGateway) {
        Intrinsics.checkNotNullParameter(serversGateway, "serversGateway");
        return new ServerRepositoryImpl(serversGateway);
    }

    public final ServerSettingsRepository createSettingsRepository(LocalCredentialStore connectionRequestStore,
                                                                   SecureCredentialStore generalConnectionStore,
                                                                   ProtocolConnector settingsGateway) {
        return new SettingsService(connectionRequestStore, generalConnectionStore, settingsGateway);
    }

    /**
     * Combines the low-level connection gateway with the authentication service and settings
     * repository produced by the methods above.
     */
    public final VpnConnection createVpnConnection(VpnConnectionController connectionGateway,
                                                   AuthenticationService authenticationService,
                                                   ServerSettingsRepository settingsService) {
        return new VpnConnector(connectionGateway, authenticationService, settingsService);
    }
}
