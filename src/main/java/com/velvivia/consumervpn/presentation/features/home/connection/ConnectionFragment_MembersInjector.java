/*
 * Wires a connection fragment: the constructor keeps a presenter provider and a feature navigator
 * provider, and injectMembers draws one value from each and stores it on the fragment. The
 * presenter goes through the fragment-owner setter because that field sits on the owner type,
 * while the navigator is assigned here.
 */
package com.velvivia.consumervpn.presentation.features.home.connection;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  private final Provider<ConnectionContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public ConnectionFragment_MembersInjector(Provider<ConnectionContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<ConnectionFragment> create(
      Provider<ConnectionContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new ConnectionFragment_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  public static void injectFeatureNavigator(ConnectionFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @Override
  public void injectMembers(ConnectionFragment instance) {
    // The presenter comes first, so if the navigator provider then throws, the fragment keeps the
    // new presenter and its navigator field is left untouched.
    PresenterOwnerFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }
}
