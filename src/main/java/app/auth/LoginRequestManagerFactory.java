/*
 * Dagger factory for LoginRequestManager. Each get() casts one value from each of its two
 * providers to ConfigurationProvider and DeviceInfo and builds a new manager.
 */
package app.auth;

import app.device.DeviceInfo;

import dagger.internal.Factory;

import http.ConfigurationProvider;

import javax.inject.Provider;

public final class LoginRequestManagerFactory implements Factory {
   private final Provider configurationProvider;
   private final Provider deviceInfoProvider;

   public LoginRequestManagerFactory(Provider configurationProvider, Provider deviceInfoProvider) {
      this.configurationProvider = configurationProvider;
      this.deviceInfoProvider = deviceInfoProvider;
   }

   @Override
   public LoginRequestManager get() {
      return newInstance((ConfigurationProvider) this.configurationProvider.get(), (DeviceInfo) this.deviceInfoProvider.get());
   }

   public static LoginRequestManagerFactory create(Provider configurationProvider, Provider deviceInfoProvider) {
      return new LoginRequestManagerFactory(configurationProvider, deviceInfoProvider);
   }

   /**
    * The ConfigurationProvider is passed as the parameter named getConfiguration. The constructor
    * rejects null for it and for deviceInfo.
    */
   public static LoginRequestManager newInstance(ConfigurationProvider getConfiguration, DeviceInfo deviceInfo) {
      return new LoginRequestManager(getConfiguration, deviceInfo);
   }
}
