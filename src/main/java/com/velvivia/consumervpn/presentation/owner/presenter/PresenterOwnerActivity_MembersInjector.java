/*
 * Sets the presenter field that presenter-owning activities share, for any presenter type P
 * extending BaseContract.Presenter. The static injectPresenter does the write and is called
 * directly by the feature activity injectors. injectMembers fetches a presenter from its own
 * provider and routes it through the same setter.
 */
package com.velvivia.consumervpn.presentation.owner.presenter;

import com.velvivia.consumervpn.presentation.features.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterOwnerActivity_MembersInjector<P extends BaseContract.Presenter<?>> implements MembersInjector<PresenterOwnerActivity<P>> {
  private final Provider<P> presenterProvider;

  public PresenterOwnerActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter<?>> MembersInjector<PresenterOwnerActivity<P>> create(
      Provider<P> presenterProvider) {
    return new PresenterOwnerActivity_MembersInjector<>(presenterProvider);
  }

  /**
   * Plain assignment with no null check, so a null presenter is stored as given.
   */
  public static <P extends BaseContract.Presenter<?>> void injectPresenter(
      PresenterOwnerActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PresenterOwnerActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
