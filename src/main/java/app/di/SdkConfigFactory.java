package app.di;

import app.config.SdkConfig;

public final class SdkConfigFactory
  implements rb.c_2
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
    return (SdkConfig)rb.b_2.d(paramAppComponent.getConfig());
  }
  
  /**
   * Nothing is cached here, so each call asks the component for its config again.
   */
  @Override
  public SdkConfig get()
  {
    return provideSdkConfig(module);
  }
}
