/*
 * Builds a VpnConnection from StorageModule out of three dependencies, each pulled from its own
 * untyped Provider. Every get() resolves the controller, authentication service and server
 * settings repository afresh and hands them to the static provideVpnConnection. That method asks
 * the module, runs the result through Preconditions.checkProvidesNotNull and casts it.
 */
package app.di3;

import app.auth.AuthenticationService;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.VpnConnectionController;
import settings.ServerSettingsRepository;
import vpn.connection.VpnConnection;

import javax.inject.Provider;

/**
 * Supplies the VpnConnection that StorageModule builds over the SDK's connection controller.
 */
public final class VpnConnectionFactory implements ScopedProvider {

    private final StorageModule module;

    /**
     * A raw Provider: get() casts its value to VpnConnectionController, so a provider of another
     * type fails with ClassCastException on the first get().
     */
    private final Provider controllerProvider;

    private final Provider authenticationProvider;

    private final Provider settingsProvider;

    public VpnConnectionFactory(StorageModule module, Provider controllerProvider, Provider authenticationProvider, Provider settingsProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.authenticationProvider = authenticationProvider;
        this.settingsProvider = settingsProvider;
    }

    public static VpnConnectionFactory create(StorageModule module, Provider controllerProvider, Provider authenticationProvider, Provider settingsProvider) {
        return new VpnConnectionFactory(module, controllerProvider, authenticationProvider, settingsProvider);
    }

    public static VpnConnection provideVpnConnection(StorageModule instance, VpnConnectionController vpnConnectionController, AuthenticationService authenticationService, ServerSettingsRepository serverSettingsRepository) {
        return (VpnConnection) Preconditions.checkProvidesNotNull(instance.createVpnConnection(vpnConnectionController, authenticationService, serverSettingsRepository));
    }

    @Override
    public VpnConnection get() {
        // Java evaluates these arguments left to right, so the three providers are called in field
        // order on every get().
        return provideVpnConnection(module, (VpnConnectionController) controllerProvider.get(), (AuthenticationService) authenticationProvider.get(), (ServerSettingsRepository) settingsProvider.get());
    }
}
