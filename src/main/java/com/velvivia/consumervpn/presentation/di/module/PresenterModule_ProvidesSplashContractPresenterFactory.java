/*
 * Builds the splash screen's presenter from PresenterModule, using a scheduler, the user
 * authentication service and StartupStatus. The constructor only stores the module and the three
 * providers. get resolves them in that order and passes them to the static proxy, which calls
 * providesSplashContractPresenter and fails on null. StartupStatus is the same type the home
 * presenter factory receives.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.features.splash.SplashContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesSplashContractPresenterFactory implements Factory<SplashContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  /**
   * Provider of the startup status. It is resolved on every get call together with the other two
   * providers.
   */
  private final Provider<StartupStatus> startupStatusProvider;

  public PresenterModule_ProvidesSplashContractPresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<StartupStatus> startupStatusProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.startupStatusProvider = startupStatusProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Calls the module again on every get. This class caches no presenter.
    return proxyProvidesSplashContractPresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get(), startupStatusProvider.get());
  }

  public static PresenterModule_ProvidesSplashContractPresenterFactory create(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<StartupStatus> startupStatusProvider) {
    // Equivalent to the constructor. The parameter order must match it.
    return new PresenterModule_ProvidesSplashContractPresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider, startupStatusProvider);
  }

  public static SplashContract.Presenter proxyProvidesSplashContractPresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider, UserAuthenticationService userAuthenticationService,
      StartupStatus startupStatus) {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providesSplashContractPresenter(schedulerProvider, userAuthenticationService, startupStatus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
