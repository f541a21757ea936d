/*
 * Sets the presenter field that presenter-owning fragments share, for any P bounded by
 * BaseContract.Presenter. The connection and servers fragment injectors call the static
 * injectPresenter directly. injectMembers here gets its value from the held provider and uses that
 * same setter.
 */
package com.velvivia.consumervpn.presentation.owner.presenter;

import com.velvivia.consumervpn.presentation.features.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterOwnerFragment_MembersInjector<P extends BaseContract.Presenter<?>> implements MembersInjector<PresenterOwnerFragment<P>> {
  private final Provider<P> presenterProvider;

  public PresenterOwnerFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter<?>> MembersInjector<PresenterOwnerFragment<P>> create(
      Provider<P> presenterProvider) {
    return new PresenterOwnerFragment_MembersInjector<>(presenterProvider);
  }

  /**
   * Writes the field with no checks, overwriting any presenter already there. The field must not
   * be private, since this class assigns it.
   */
  public static <P extends BaseContract.Presenter<?>> void injectPresenter(
      PresenterOwnerFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PresenterOwnerFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
