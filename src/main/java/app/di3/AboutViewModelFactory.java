/*
 * Builds a LicensesContract presenter: each get takes a VpnConnection, SettingsStore,
 * ServerSettingsRepository, ConnectionEventBus and StateProvider from its five providers and hands
 * them to RepositoryModule.createConnectionPresenter. The providers are raw, so get casts each
 * result, and a provider bound to the wrong type fails only at that cast. The static
 * provideConnectionPresenter passes the module's result through Preconditions.checkProvidesNotNull
 * and lets a caller that already holds the dependencies skip the factory instance.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.presenter.LicensesContract;
import app.settings.SettingsStore;
import connection.ConnectionEventBus;
import notifications.StateProvider;
import settings.ServerSettingsRepository;
import vpn.connection.VpnConnection;

import javax.inject.Provider;

/**
 * Supplies the Connection tab's presenter through RepositoryModule.
 */
public final class AboutViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider connectionProvider;

    private final Provider schedulerProvider;

    private final Provider settingsProvider;

    private final Provider busProvider;

    private final Provider stateProvider;

    /**
     * The argument order fixes the roles get relies on: connectionProvider yields the
     * VpnConnection, schedulerProvider the SettingsStore, settingsProvider the
     * ServerSettingsRepository, busProvider the ConnectionEventBus and stateProvider the
     * StateProvider. Swapping two arguments still compiles but fails when get casts.
     */
    public AboutViewModelFactory(RepositoryModule module, Provider connectionProvider, Provider schedulerProvider, Provider settingsProvider, Provider busProvider, Provider stateProvider) {
        this.module = module;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.busProvider = busProvider;
        this.stateProvider = stateProvider;
    }

    public static AboutViewModelFactory create(RepositoryModule module, Provider connectionProvider, Provider schedulerProvider, Provider settingsProvider, Provider busProvider, Provider stateProvider) {
        return new AboutViewModelFactory(module, connectionProvider, schedulerProvider, settingsProvider, busProvider, stateProvider);
    }

    public static LicensesContract provideConnectionPresenter(RepositoryModule instance, VpnConnection vpnConnection, SettingsStore settingsStore, ServerSettingsRepository serverSettingsRepository, ConnectionEventBus connectionEventBus, StateProvider stateProvider) {
        return (LicensesContract) Preconditions.checkProvidesNotNull(instance.createConnectionPresenter(vpnConnection, settingsStore, serverSettingsRepository, connectionEventBus, stateProvider));
    }

    @Override
    public LicensesContract get() {
        return provideConnectionPresenter(module, (VpnConnection) connectionProvider.get(), (SettingsStore) schedulerProvider.get(), (ServerSettingsRepository) settingsProvider.get(), (ConnectionEventBus) busProvider.get(), (StateProvider) stateProvider.get());
    }
}
