/*
 * Fills an about activity's injected fields: injectMembers takes one presenter and one feature
 * navigator from its two providers and writes them onto the instance. The presenter goes through
 * the shared activity-owner setter and the navigator through this class's own static setter.
 * Nothing is cached, so every call asks both providers again.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public AboutActivity_MembersInjector(Provider<AboutContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new AboutActivity_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  /**
   * Writes the field directly with no null check, so a null navigator is stored as given. The
   * field must stay non-private for this write from a separate class to compile.
   */
  public static void injectFeatureNavigator(AboutActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }
}
