/*
 * Sets the presenter field on presenter-owning preference fragments. The static injectPresenter
 * performs the single write and is called directly by the settings fragment injector.
 * injectMembers obtains a fresh value from its provider on each call and passes it to that same
 * method.
 */
package com.velvivia.consumervpn.presentation.owner.presenter;

import com.velvivia.consumervpn.presentation.features.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterOwnerPreferenceFragment_MembersInjector<P extends BaseContract.Presenter<?>> implements MembersInjector<PresenterOwnerPreferenceFragment<P>> {
  private final Provider<P> presenterProvider;

  public PresenterOwnerPreferenceFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter<?>> MembersInjector<PresenterOwnerPreferenceFragment<P>> create(
      Provider<P> presenterProvider) {
    return new PresenterOwnerPreferenceFragment_MembersInjector<>(presenterProvider);
  }

  /**
   * Overwrites whatever presenter the fragment held, accepting null without complaint. The field
   * stays reachable from this class only while it is not private.
   */
  public static <P extends BaseContract.Presenter<?>> void injectPresenter(
      PresenterOwnerPreferenceFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PresenterOwnerPreferenceFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
