/*
 * Dagger factory that supplies IpGeoConfiguration by returning the AppComponent's getSdkConfig
 * result cast to that type. Nothing is cached here: each get() asks the component again, and a
 * null result throws.
 */
package app.di;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;

public final class AnalyticsFactory
  implements dagger.internal.Factory
{
  private final AppComponent module;
  
  public AnalyticsFactory(AppComponent paramAppComponent)
  {
    module = paramAppComponent;
  }
  
  public static AnalyticsFactory create(AppComponent paramAppComponent)
  {
    return new AnalyticsFactory(paramAppComponent);
  }
  
  public static IpGeoConfiguration provideAnalytics(AppComponent paramAppComponent)
  {
    return (IpGeoConfiguration)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.getSdkConfig());
  }
  
  @Override
  public IpGeoConfiguration get()
  {
    return provideAnalytics(module);
  }
}
