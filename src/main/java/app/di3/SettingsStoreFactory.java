/*
 * Builds a VpnConnectionController from an AuthTokenSource and a ServiceHelper through
 * NetworkModule.createVpnConnectionController; get() reads both providers in that order and
 * forwards to the static provideSettingsStore.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.notification.ServiceHelper;
import app.vpn.repository.VpnConnectionController;
import vpn.facade.AuthTokenSource;

import javax.inject.Provider;

public final class SettingsStoreFactory implements ScopedProvider {
    private final NetworkModule module;

    private final Provider authTokenProvider;

    /**
     * Must yield a ServiceHelper, which get() casts; another type throws ClassCastException there.
     */
    private final Provider settingsProvider;

    public SettingsStoreFactory(NetworkModule module, Provider authTokenProvider, Provider settingsProvider) {
        this.module = module;
        this.authTokenProvider = authTokenProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStoreFactory create(NetworkModule module,
                                                     Provider authTokenProvider,
                                                     Provider settingsProvider) {
        return new SettingsStoreFactory(module, authTokenProvider, settingsProvider);
    }

    /**
     * Returns a VpnConnectionController; the module's result goes through
     * Preconditions.checkProvidesNotNull before the cast, and callers holding both inputs can call
     * it without a factory.
     */
    public static VpnConnectionController provideSettingsStore(NetworkModule instance, AuthTokenSource authTokenSource, ServiceHelper serviceHelper) {
        return (VpnConnectionController) Preconditions.checkProvidesNotNull(instance.createVpnConnectionController(authTokenSource, serviceHelper));
    }

    @Override
    public VpnConnectionController get() {
        // Nothing is kept between calls, so each one resolves both providers afresh.
        return provideSettingsStore(module,
                (AuthTokenSource) authTokenProvider.get(),
                (ServiceHelper) settingsProvider.get());
    }
}
