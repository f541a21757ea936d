/*
 * Builds the home screen's presenter from PresenterModule out of seven collaborators: the
 * scheduler, the authentication and authorization services, the servers service, settings, the
 * connection-request bus and the startup status. get resolves each provider in field order and
 * passes the values by position to providesHomePresenter, so the proxy's argument order must match
 * the module method's parameters. No presenter is kept between calls. The static proxy is the only
 * caller of the module method, and it turns a null result into an exception.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.servers.ServersService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.features.home.HomeContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesHomePresenterFactory implements Factory<HomeContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<UserAuthorizationService> userAuthorizationServiceProvider;

  private final Provider<ServersService> serversServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Same bus type the connection presenter factory receives for connection requests.
   */
  private final Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider;

  /**
   * StartupStatus is also given to the splash presenter factory. In the proxy below, this
   * parameter is called statusChecker.
   */
  private final Provider<StartupStatus> startupStatusProvider;

  public PresenterModule_ProvidesHomePresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<StartupStatus> startupStatusProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.userAuthorizationServiceProvider = userAuthorizationServiceProvider;
    this.serversServiceProvider = serversServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.connectionBusProvider = connectionBusProvider;
    this.startupStatusProvider = startupStatusProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    // Providers are resolved in field order. Each call fetches fresh values unless a provider
    // itself hands back a shared instance.
    return proxyProvidesHomePresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get(), userAuthorizationServiceProvider.get(), serversServiceProvider.get(), settingsServiceProvider.get(), connectionBusProvider.get(), startupStatusProvider.get());
  }

  public static PresenterModule_ProvidesHomePresenterFactory create(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<StartupStatus> startupStatusProvider) {
    // Argument order mirrors the constructor. All seven provider types differ in their type
    // argument, so swapping two of them fails to compile instead of wiring the wrong dependency.
    return new PresenterModule_ProvidesHomePresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider, userAuthorizationServiceProvider, serversServiceProvider, settingsServiceProvider, connectionBusProvider, startupStatusProvider);
  }

  public static HomeContract.Presenter proxyProvidesHomePresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider, UserAuthenticationService userAuthenticationService,
      UserAuthorizationService userAuthorizationService, ServersService serversService,
      SettingsService settingsService, SinglePipelineBus<Event.ConnectionRequestEvent> bus,
      StartupStatus statusChecker) {
    // If the module returns null, this throws a NullPointerException with the message below.
    // Otherwise the presenter is returned unchanged.
    return Preconditions.checkNotNull(instance.providesHomePresenter(schedulerProvider, userAuthenticationService, userAuthorizationService, serversService, settingsService, bus, statusChecker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
