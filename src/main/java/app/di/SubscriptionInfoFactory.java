/*
 * Dagger factory for GeoInfo: get() resolves a SubscriptionSource through the injected provider
 * and passes it to the component's provideGeoInfoStore, returning that result. The provider is
 * read on each get() rather than at construction, so building the factory does not touch the
 * source; a null GeoInfo throws.
 */
package app.di;

import javax.inject.Provider;

import app.model.GeoInfo;
import storage.migration.SubscriptionSource;

public final class SubscriptionInfoFactory
  implements dagger.internal.Factory
{
  private final AppComponent module;
  
  private final Provider subscriptionSourceProvider;
  
  public SubscriptionInfoFactory(AppComponent paramAppComponent, Provider paramProvider)
  {
    module = paramAppComponent;
    subscriptionSourceProvider = paramProvider;
  }
  
  public static SubscriptionInfoFactory create(AppComponent paramAppComponent, Provider paramProvider)
  {
    return new SubscriptionInfoFactory(paramAppComponent, paramProvider);
  }
  
  public static GeoInfo provideSubscriptionInfo(AppComponent paramAppComponent, SubscriptionSource paramSubscriptionSource)
  {
    return (GeoInfo)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.provideGeoInfoStore(paramSubscriptionSource));
  }
  
  @Override
  public GeoInfo get()
  {
    return provideSubscriptionInfo(module, (SubscriptionSource)subscriptionSourceProvider.get());
  }
}
