/*
 * Dagger factory supplying SdkConfig straight from the AppComponent's getConfig; it holds only the
 * component, adds no caching, and Dagger's null check throws if the component returns null.
 */
package app.di;

import app.config.SdkConfig;

public final class SdkConfigFactory
  implements dagger.internal.Factory
{
  private final AppComponent module;
  
  public SdkConfigFactory(AppComponent paramAppComponent)
  {
    module = paramAppComponent;
  }
  
  public static SdkConfigFactory create(AppComponent paramAppComponent)
  {
    return new SdkConfigFactory(paramAppComponent);
  }
  
  public static SdkConfig provideSdkConfig(AppComponent paramAppComponent)
  {
    return (SdkConfig)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.getConfig());
  }
  
  @Override
  public SdkConfig get()
  {
    return provideSdkConfig(module);
  }
}
