/*
 * Builds the SettingsPresenter for the Settings tab. On each get(), the four stored raw providers
 * are read and cast to the settings repository, VPN connection, authentication service and store
 * types. They are then passed with RepositoryModule to provideSettingsPresenter, which calls
 * createSettingsPresenter and passes the result through Preconditions.checkProvidesNotNull. No
 * presenter is kept, so every get() builds a new SettingsPresenterImpl.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.SettingsPresenter;
import app.settings.SettingsStore;
import settings.ServerSettingsRepository;
import vpn.connection.VpnConnection;

import javax.inject.Provider;

/**
 * Supplies the Settings tab's presenter through RepositoryModule.
 */
public final class LoginViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider settingsProvider;

    private final Provider connectionProvider;

    private final Provider authenticationProvider;

    /**
     * Must supply the SettingsStore, since get() casts to it; it is the last argument both here
     * and in createSettingsPresenter.
     */
    private final Provider schedulerProvider;

    public LoginViewModelFactory(RepositoryModule module, Provider settingsProvider, Provider connectionProvider, Provider authenticationProvider, Provider schedulerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.authenticationProvider = authenticationProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static LoginViewModelFactory create(RepositoryModule module, Provider settingsProvider, Provider connectionProvider, Provider authenticationProvider, Provider schedulerProvider) {
        return new LoginViewModelFactory(module, settingsProvider, connectionProvider, authenticationProvider, schedulerProvider);
    }

    public static SettingsPresenter provideSettingsPresenter(RepositoryModule instance, ServerSettingsRepository serverSettingsRepository, VpnConnection vpnConnection, AuthenticationService authenticationService, SettingsStore settingsStore) {
        return (SettingsPresenter) Preconditions.checkProvidesNotNull(instance.createSettingsPresenter(serverSettingsRepository, vpnConnection, authenticationService, settingsStore));
    }

    @Override
    public SettingsPresenter get() {
        // A provider holding the wrong type fails only at these casts, at call time rather than at
        // wiring time.
        return provideSettingsPresenter(module, (ServerSettingsRepository) settingsProvider.get(), (VpnConnection) connectionProvider.get(), (AuthenticationService) authenticationProvider.get(), (SettingsStore) schedulerProvider.get());
    }
}
