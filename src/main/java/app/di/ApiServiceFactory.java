/*
 * Supplies FeatureFlags from AppModule.provideFeatureFlags; get() and the static provideApiService
 * both pass that value through rb.b_2.d and cast it, caching nothing themselves.
 */
package app.di;

import app.network.FeatureFlags;

public final class ApiServiceFactory implements rb.c_2 {
  private final AppModule appModule;

  public ApiServiceFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ApiServiceFactory create(AppModule appModule) {
    return new ApiServiceFactory(appModule);
  }

  public static FeatureFlags provideApiService(AppModule instance) {
    return (FeatureFlags) rb.b_2.d(instance.provideFeatureFlags());
  }

  @Override
  public FeatureFlags get() {
    return provideApiService(appModule);
  }
}
