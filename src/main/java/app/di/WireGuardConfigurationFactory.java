/*
 * Dagger factory supplying RequestParams from the component's getConfiguration. RequestParams is
 * what WireGuardModule reads for the base URL, mirror hosts and HTTP settings, and each get()
 * calls the component again behind a null check.
 */
package app.di;

import app.model.RequestParams;

public final class WireGuardConfigurationFactory
  implements dagger.internal.Factory
{
  private final AppComponent module;
  
  public WireGuardConfigurationFactory(AppComponent paramAppComponent)
  {
    module = paramAppComponent;
  }
  
  public static WireGuardConfigurationFactory create(AppComponent paramAppComponent)
  {
    return new WireGuardConfigurationFactory(paramAppComponent);
  }
  
  public static RequestParams provideConfiguration(AppComponent paramAppComponent)
  {
    return (RequestParams)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.getConfiguration());
  }
  
  @Override
  public RequestParams get()
  {
    return provideConfiguration(module);
  }
}
