/*
 * Builds the LoginPresenter: get() reads a SettingsStore and an AuthenticationService from two raw
 * providers and casts them. It passes them with RepositoryModule to provideLoginPresenter, which
 * calls createLoginPresenter and passes the result through Preconditions.checkProvidesNotNull.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.SettingsStore;
import login.LoginPresenter;

import javax.inject.Provider;

/**
 * Supplies the login screen's presenter through RepositoryModule.
 */
public final class SplashViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider schedulerProvider;

    private final Provider authenticationProvider;

    public SplashViewModelFactory(RepositoryModule module, Provider schedulerProvider, Provider authenticationProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.authenticationProvider = authenticationProvider;
    }

    public static SplashViewModelFactory create(RepositoryModule module, Provider schedulerProvider, Provider authenticationProvider) {
        return new SplashViewModelFactory(module, schedulerProvider, authenticationProvider);
    }

    public static LoginPresenter provideLoginPresenter(RepositoryModule instance, SettingsStore settingsStore, AuthenticationService authenticationService) {
        return (LoginPresenter) Preconditions.checkProvidesNotNull(instance.createLoginPresenter(settingsStore, authenticationService));
    }

    @Override
    public LoginPresenter get() {
        // A provider of the wrong type fails first, at the cast. A null store or service is then
        // rejected by checkNotNullParameter inside createLoginPresenter. Every call builds a new
        // presenter.
        return provideLoginPresenter(module, (SettingsStore) schedulerProvider.get(), (AuthenticationService) authenticationProvider.get());
    }
}
