/*
 * Injects a login activity: injectMembers reads one presenter and one feature navigator from the
 * providers held since construction and stores both on the activity, presenter first. The
 * presenter write is delegated to the activity-owner setter because the field lives on that base
 * type.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  public static void injectFeatureNavigator(LoginActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are queried at injection time, not at construction, so the activity receives
    // whatever each provider yields at this moment.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }
}
