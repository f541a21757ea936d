/*
 * Builds the connection screen's presenter from PresenterModule. The four providers stored at
 * construction are each resolved once per get call, in the order VPN service, scheduler, settings,
 * connection-request bus. The values are then passed to the module's providesConnectionPresenter.
 * Nothing here caches, so two get calls mean two module calls. The static proxy is the one place
 * that calls the module and rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesConnectionPresenterFactory implements Factory<ConnectionContract.Presenter> {
  private final PresenterModule module;

  private final Provider<VpnService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Bus of connection-request events. The home presenter factory takes a provider of the same bus
   * type, so both presenters can receive one bus if that binding is shared.
   */
  private final Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider;

  public PresenterModule_ProvidesConnectionPresenterFactory(PresenterModule module,
      Provider<VpnService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.connectionBusProvider = connectionBusProvider;
  }

  @Override
  public ConnectionContract.Presenter get() {
    // Every provider is resolved on every call. If any get throws, construction stops before the
    // module is reached.
    return proxyProvidesConnectionPresenter(module, serviceProvider.get(), schedulerProvider.get(), settingsServiceProvider.get(), connectionBusProvider.get());
  }

  public static PresenterModule_ProvidesConnectionPresenterFactory create(PresenterModule module,
      Provider<VpnService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider) {
    // Same as calling the constructor. The arguments follow its parameter order.
    return new PresenterModule_ProvidesConnectionPresenterFactory(module, serviceProvider, schedulerProvider, settingsServiceProvider, connectionBusProvider);
  }

  public static ConnectionContract.Presenter proxyProvidesConnectionPresenter(PresenterModule instance,
      VpnService service, SchedulerProvider schedulerProvider, SettingsService settingsService, SinglePipelineBus<Event.ConnectionRequestEvent> bus) {
    // The module method is not marked nullable, so a null presenter is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConnectionPresenter(service, schedulerProvider, settingsService, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
