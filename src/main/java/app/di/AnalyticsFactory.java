package app.di;

import app.analytics.Analytics;

/**
 * Provides analytics from the component held since construction, and each get() asks the component
 * again.
 */
public final class AnalyticsFactory
  implements rb.c_2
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
  
  public static Analytics provideAnalytics(AppComponent paramAppComponent)
  {
    return (Analytics)rb.b_2.d(paramAppComponent.getSdkConfig());
  }
  
  @Override
  public Analytics get()
  {
    return provideAnalytics(module);
  }
}
