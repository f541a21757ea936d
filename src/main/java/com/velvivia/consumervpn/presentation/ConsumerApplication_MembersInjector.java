/*
 * Fills the two injected fields of a ConsumerApplication from Dagger providers. The constructor
 * and create only store the providers. injectMembers takes one value from each provider and hands
 * it to a static setter that writes the field directly. The static setters can also be called
 * alone with a value that is already built, with no providers involved. The licenses locator is
 * always assigned before the notification status controller.
 */
package com.velvivia.consumervpn.presentation;

import com.vallazo.licenses.implementation.input.LicensesInputLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerApplication_MembersInjector
    implements MembersInjector<ConsumerApplication> {
  private final Provider<LicensesInputLocator> licensesInputLocatorProvider;

  private final Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider;

  public ConsumerApplication_MembersInjector(
      Provider<LicensesInputLocator> licensesInputLocatorProvider,
      Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider) {
    this.licensesInputLocatorProvider = licensesInputLocatorProvider;
    this.vpnNotificationStatusControllerProvider = vpnNotificationStatusControllerProvider;
  }

  public static MembersInjector<ConsumerApplication> create(
      Provider<LicensesInputLocator> licensesInputLocatorProvider,
      Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider) {
    return new ConsumerApplication_MembersInjector(licensesInputLocatorProvider,
        vpnNotificationStatusControllerProvider);
  }

  @Override
  public void injectMembers(ConsumerApplication instance) {
    // The locator provider is resolved and assigned before the controller provider is asked. If
    // the first get throws, the controller field is left untouched.
    injectLicensesInputLocator(instance, licensesInputLocatorProvider.get());
    injectVpnNotificationStatusController(instance, vpnNotificationStatusControllerProvider.get());
  }

  public static void injectLicensesInputLocator(ConsumerApplication instance,
      LicensesInputLocator licensesInputLocator) {
    // This writes the field directly, so ConsumerApplication must keep it accessible from this
    // package. No null check happens here, so whatever the provider returned is stored.
    instance.licensesInputLocator = licensesInputLocator;
  }

  public static void injectVpnNotificationStatusController(ConsumerApplication instance,
      VpnNotificationStatusController vpnNotificationStatusController) {
    // Same direct write as the locator setter. Calling only one setter leaves the other field as
    // it was.
    instance.vpnNotificationStatusController = vpnNotificationStatusController;
  }
}
