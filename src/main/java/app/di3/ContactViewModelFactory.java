/*
 * Builds the LocationListPresenter: each get takes a ServerRepository, ServerSettingsRepository,
 * VpnConnection, ConnectionEventBus and SettingsStore from its five providers. The static
 * provideLocationListPresenter passes them to RepositoryModule.createLocationListPresenter and
 * runs the result through Preconditions.checkProvidesNotNull. That static method also lets a
 * caller that already holds the dependencies build the presenter without a factory instance.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.locationlist.LocationListPresenter;
import app.servers.ServerRepository;
import app.settings.SettingsStore;
import connection.ConnectionEventBus;
import settings.ServerSettingsRepository;
import vpn.connection.VpnConnection;

import javax.inject.Provider;

/**
 * Supplies the Servers tab's presenter through RepositoryModule.
 */
public final class ContactViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider serversProvider;

    private final Provider settingsProvider;

    private final Provider connectionProvider;

    private final Provider busProvider;

    private final Provider schedulerProvider;

    /**
     * The argument order fixes the roles: serversProvider yields the ServerRepository,
     * settingsProvider the ServerSettingsRepository, connectionProvider the VpnConnection,
     * busProvider the ConnectionEventBus and schedulerProvider the SettingsStore. A swapped pair
     * still compiles and fails only at the casts in get.
     */
    public ContactViewModelFactory(RepositoryModule module, Provider serversProvider, Provider settingsProvider, Provider connectionProvider, Provider busProvider, Provider schedulerProvider) {
        this.module = module;
        this.serversProvider = serversProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.busProvider = busProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ContactViewModelFactory create(RepositoryModule module, Provider serversProvider, Provider settingsProvider, Provider connectionProvider, Provider busProvider, Provider schedulerProvider) {
        return new ContactViewModelFactory(module, serversProvider, settingsProvider, connectionProvider, busProvider, schedulerProvider);
    }

    public static LocationListPresenter provideLocationListPresenter(RepositoryModule instance, ServerRepository serverRepository, ServerSettingsRepository serverSettingsRepository, VpnConnection vpnConnection, ConnectionEventBus connectionEventBus, SettingsStore settingsStore) {
        return (LocationListPresenter) Preconditions.checkProvidesNotNull(instance.createLocationListPresenter(serverRepository, serverSettingsRepository, vpnConnection, connectionEventBus, settingsStore));
    }

    @Override
    public LocationListPresenter get() {
        // This order differs from AboutViewModelFactory's for providers of the same names, so code
        // that wires both factories has to follow each one's own constructor order.
        return provideLocationListPresenter(module, (ServerRepository) serversProvider.get(), (ServerSettingsRepository) settingsProvider.get(), (VpnConnection) connectionProvider.get(), (ConnectionEventBus) busProvider.get(), (SettingsStore) schedulerProvider.get());
    }
}
