/*
 * Builds the VpnService by passing an ExternalVpnConnectionGateway, the user authentication
 * service and the settings service to ServiceModule.providesSdkExternalConnectionService. Each get
 * call resolves the three providers in that order and passes them through the static proxy, which
 * rejects null. The VpnService made here is the type the connection presenter factory takes as
 * input. The authentication service it needs is the same type the authentication factory builds.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSdkExternalConnectionServiceFactory implements Factory<VpnService> {
  private final ServiceModule module;

  /**
   * Supplies the ExternalVpnConnectionGateway that is passed first to the module method.
   */
  private final Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public ServiceModule_ProvidesSdkExternalConnectionServiceFactory(ServiceModule module,
      Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.module = module;
    this.externalAuthenticationGatewayProvider = externalAuthenticationGatewayProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public VpnService get() {
    // The gateway, the authentication service and the settings are resolved in that order on each
    // call, and no result is cached.
    return proxyProvidesSdkExternalConnectionService(module, externalAuthenticationGatewayProvider.get(), userAuthenticationServiceProvider.get(), settingsServiceProvider.get());
  }

  public static ServiceModule_ProvidesSdkExternalConnectionServiceFactory create(
      ServiceModule module,
      Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    // Same as the constructor. The providers are only stored until get is called.
    return new ServiceModule_ProvidesSdkExternalConnectionServiceFactory(module, externalAuthenticationGatewayProvider, userAuthenticationServiceProvider, settingsServiceProvider);
  }

  public static VpnService proxyProvidesSdkExternalConnectionService(ServiceModule instance,
      ExternalVpnConnectionGateway externalVpnConnectionGateway,
      UserAuthenticationService userAuthenticationService, SettingsService settingsService) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null VpnService.
    return Preconditions.checkNotNull(instance.providesSdkExternalConnectionService(externalVpnConnectionGateway, userAuthenticationService, settingsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
