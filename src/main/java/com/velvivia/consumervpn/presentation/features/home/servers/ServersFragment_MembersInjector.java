/*
 * Wires a servers fragment with a presenter and a feature navigator, each pulled from its own
 * provider whenever injectMembers runs. The static create method is only a factory over the
 * constructor, and the static injectFeatureNavigator lets callers set the navigator without
 * building an injector.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersFragment_MembersInjector implements MembersInjector<ServersFragment> {
  private final Provider<ServersContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public ServersFragment_MembersInjector(Provider<ServersContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<ServersFragment> create(
      Provider<ServersContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new ServersFragment_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  /**
   * Assigns without checking for null. The field it writes must remain visible to this class, so
   * it cannot be made private.
   */
  public static void injectFeatureNavigator(ServersFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @Override
  public void injectMembers(ServersFragment instance) {
    PresenterOwnerFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }
}
