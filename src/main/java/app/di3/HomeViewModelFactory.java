/*
 * Builds the home screen's MainPresenter on demand. The constructor only stores RepositoryModule
 * and seven raw providers. Each get() pulls one value from each provider, casts it to the type the
 * module expects, and hands them to provideMainPresenter, which delegates to
 * RepositoryModule.createMainPresenter and passes the result through
 * Preconditions.checkProvidesNotNull. The static provideMainPresenter can also be called directly
 * with ready-made dependencies, skipping the providers. Nothing is cached here, and
 * createMainPresenter constructs a new MainPresenterImpl, so each get() yields a fresh presenter.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.remote.RemoteStore;
import app.servers.ServerRepository;
import app.settings.ClientConfig;
import app.settings.SettingsStore;
import connection.ConnectionEventBus;
import settings.ServerSettingsRepository;
import vpn.autoconnect.MainPresenter;

import javax.inject.Provider;

/**
 * Supplies the home screen's presenter through RepositoryModule.
 */
public final class HomeViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    /**
     * Must supply a SettingsStore, because get() casts its value to that type; it is the first
     * argument passed on to the module.
     */
    private final Provider schedulerProvider;

    private final Provider authenticationProvider;

    private final Provider remoteStoreProvider;

    private final Provider serversProvider;

    private final Provider settingsProvider;

    private final Provider busProvider;

    private final Provider clientConfigProvider;

    /**
     * The parameter order must match the casts in get(). Because the providers are raw, swapping
     * serversProvider and settingsProvider would still compile but throw ClassCastException on the
     * first get().
     */
    public HomeViewModelFactory(RepositoryModule module, Provider schedulerProvider, Provider authenticationProvider, Provider remoteStoreProvider, Provider serversProvider, Provider settingsProvider, Provider busProvider, Provider clientConfigProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.authenticationProvider = authenticationProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.serversProvider = serversProvider;
        this.settingsProvider = settingsProvider;
        this.busProvider = busProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    public static HomeViewModelFactory create(RepositoryModule module, Provider schedulerProvider, Provider authenticationProvider, Provider remoteStoreProvider, Provider serversProvider, Provider settingsProvider, Provider busProvider, Provider clientConfigProvider) {
        return new HomeViewModelFactory(module, schedulerProvider, authenticationProvider, remoteStoreProvider, serversProvider, settingsProvider, busProvider, clientConfigProvider);
    }

    public static MainPresenter provideMainPresenter(RepositoryModule instance, SettingsStore settingsStore, AuthenticationService authenticationService, RemoteStore remoteStore, ServerRepository serverRepository, ServerSettingsRepository serverSettingsRepository, ConnectionEventBus connectionEventBus, ClientConfig clientConfig) {
        return (MainPresenter) Preconditions.checkProvidesNotNull(instance.createMainPresenter(settingsStore, authenticationService, remoteStore, serverRepository, serverSettingsRepository, connectionEventBus, clientConfig));
    }

    @Override
    public MainPresenter get() {
        // Java evaluates arguments left to right, so each provider is queried once per call, in
        // field order; a wrongly wired provider fails only here, at its cast.
        return provideMainPresenter(module, (SettingsStore) schedulerProvider.get(), (AuthenticationService) authenticationProvider.get(), (RemoteStore) remoteStoreProvider.get(), (ServerRepository) serversProvider.get(), (ServerSettingsRepository) settingsProvider.get(), (ConnectionEventBus) busProvider.get(), (ClientConfig) clientConfigProvider.get());
    }
}
