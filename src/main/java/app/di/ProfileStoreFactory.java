/*
 * Dagger factory for DeviceInfo: get() first resolves a ProfileSource from the injected provider,
 * then passes it to the component's provideDeviceInfo. The static provideProfileStore makes the
 * same call for code that already holds the arguments; in both paths a null result throws a
 * NullPointerException from Dagger's check.
 */
package app.di;

import javax.inject.Provider;

import app.device.DeviceInfo;
import storage.migration.ProfileSource;

public final class ProfileStoreFactory
  implements dagger.internal.Factory
{
  private final Provider profileSourceProvider;
  
  private final AppComponent module;
  
  public ProfileStoreFactory(AppComponent paramAppComponent, Provider paramProvider)
  {
    module = paramAppComponent;
    profileSourceProvider = paramProvider;
  }
  
  public static ProfileStoreFactory create(AppComponent paramAppComponent, Provider paramProvider)
  {
    return new ProfileStoreFactory(paramAppComponent, paramProvider);
  }
  
  public static DeviceInfo provideProfileStore(AppComponent paramAppComponent, ProfileSource paramProfileSource)
  {
    return (DeviceInfo)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.provideDeviceInfo(paramProfileSource));
  }
  
  @Override
  public DeviceInfo get()
  {
    return provideProfileStore(module, (ProfileSource)profileSourceProvider.get());
  }
}
