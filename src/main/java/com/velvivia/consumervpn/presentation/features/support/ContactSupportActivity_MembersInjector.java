/*
 * Gives a contact support activity only its presenter: each injectMembers call asks the one
 * provider for a value and passes it to the activity-owner setter.
 */
package com.velvivia.consumervpn.presentation.features.support;

import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportActivity_MembersInjector implements MembersInjector<ContactSupportActivity> {
  private final Provider<ContactSupportContract.Presenter> presenterProvider;

  public ContactSupportActivity_MembersInjector(
      Provider<ContactSupportContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactSupportActivity> create(
      Provider<ContactSupportContract.Presenter> presenterProvider) {
    return new ContactSupportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactSupportActivity instance) {
    // Nothing beyond the presenter is written, so any other field on the activity is left as it
    // was.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
