/*
 * Builds the UserAuthenticationService by passing three repositories and three external gateways
 * to ServiceModule.providesExternalUserAuthenticationService. The repositories hold credentials,
 * connection-request settings and general connection settings. The gateways are the external
 * authentication, authorization and servers gateways. get resolves all six providers in field
 * order on every call, and the static proxy then calls the module and rejects a null result. The
 * login, splash and home presenter factories and the VPN service factory shown here all take this
 * service type as input.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesExternalUserAuthenticationServiceFactory implements Factory<UserAuthenticationService> {
  private final ServiceModule module;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider;

  private final Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider;

  private final Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider;

  private final Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider;

  /**
   * This field is named serversGatewayProvider, while the matching proxy parameter is named
   * externalServersGateway. Both refer to the same ExternalServersGateway value.
   */
  private final Provider<ExternalServersGateway> serversGatewayProvider;

  public ServiceModule_ProvidesExternalUserAuthenticationServiceFactory(ServiceModule module,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider,
      Provider<ExternalServersGateway> serversGatewayProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.connectionRequestSettingsRepositoryProvider = connectionRequestSettingsRepositoryProvider;
    this.generalConnectionSettingsRepositoryProvider = generalConnectionSettingsRepositoryProvider;
    this.externalAuthenticationGatewayProvider = externalAuthenticationGatewayProvider;
    this.externalAuthorizationGatewayProvider = externalAuthorizationGatewayProvider;
    this.serversGatewayProvider = serversGatewayProvider;
  }

  @Override
  public UserAuthenticationService get() {
    // All six get calls happen before the module runs. If any provider throws, the module method
    // is never reached.
    return proxyProvidesExternalUserAuthenticationService(module, credentialsRepositoryProvider.get(), connectionRequestSettingsRepositoryProvider.get(), generalConnectionSettingsRepositoryProvider.get(), externalAuthenticationGatewayProvider.get(), externalAuthorizationGatewayProvider.get(), serversGatewayProvider.get());
  }

  public static ServiceModule_ProvidesExternalUserAuthenticationServiceFactory create(
      ServiceModule module,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider,
      Provider<ExternalServersGateway> serversGatewayProvider) {
    // Arguments are passed in the constructor's order: credentials, request settings, general
    // settings, authentication, authorization, servers.
    return new ServiceModule_ProvidesExternalUserAuthenticationServiceFactory(module, credentialsRepositoryProvider, connectionRequestSettingsRepositoryProvider, generalConnectionSettingsRepositoryProvider, externalAuthenticationGatewayProvider, externalAuthorizationGatewayProvider, serversGatewayProvider);
  }

  public static UserAuthenticationService proxyProvidesExternalUserAuthenticationService(
      ServiceModule instance, CredentialsRepository credentialsRepository,
      ConnectionRequestSettingsRepository connectionRequestSettingsRepository,
      GeneralConnectionSettingsRepository generalConnectionSettingsRepository,
      ExternalAuthenticationGateway externalAuthenticationGateway,
      ExternalAuthorizationGateway externalAuthorizationGateway,
      ExternalServersGateway externalServersGateway) {
    // The proxy can be called directly with objects that are already built. Its null check throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesExternalUserAuthenticationService(credentialsRepository, connectionRequestSettingsRepository, generalConnectionSettingsRepository, externalAuthenticationGateway, externalAuthorizationGateway, externalServersGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
