/*
 * Fills a settings preference fragment's injected fields: a presenter, set through the
 * preference-fragment owner setter, and a feature navigator, set by this class's own static
 * method. Both values come from providers kept since construction and are fetched fresh on every
 * injectMembers call, with the presenter written before the navigator.
 */
package com.velvivia.consumervpn.presentation.features.settings;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerPreferenceFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPreferenceFragment_MembersInjector implements MembersInjector<SettingsPreferenceFragment> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public SettingsPreferenceFragment_MembersInjector(
      Provider<SettingsContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<SettingsPreferenceFragment> create(
      Provider<SettingsContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new SettingsPreferenceFragment_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  /**
   * Stores the navigator as given, including null. The target field has to stay non-private
   * because this separate class writes it.
   */
  public static void injectFeatureNavigator(SettingsPreferenceFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @Override
  public void injectMembers(SettingsPreferenceFragment instance) {
    PresenterOwnerPreferenceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }
}
