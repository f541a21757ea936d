/*
 * Builds the login screen's presenter by passing a scheduler and the user authentication service
 * to PresenterModule.providesLoginPresenter. Each get call resolves both providers again and calls
 * the module again. The static proxy makes that call and rejects a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.features.login.LoginContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  public PresenterModule_ProvidesLoginPresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // The scheduler is resolved before the authentication service. If either get throws, the
    // module method is not called.
    return proxyProvidesLoginPresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get());
  }

  public static PresenterModule_ProvidesLoginPresenterFactory create(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider) {
    // Same as the constructor. The module and both providers are only stored until get runs.
    return new PresenterModule_ProvidesLoginPresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider);
  }

  public static LoginContract.Presenter proxyProvidesLoginPresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider, UserAuthenticationService userAuthenticationService) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLoginPresenter(schedulerProvider, userAuthenticationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
