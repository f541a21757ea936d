/*
 * Gives a home activity its presenter: injectMembers asks the single provider for a value on each
 * call and hands it to the activity-owner setter, which stores it on the instance.
 */
package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.Presenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Any exception from the provider propagates and leaves the presenter field unchanged.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
