/*
 * Dagger factory that exposes AppModule.getSharedPreferences through both the static
 * provideSharedPreferences and get(); a null from the module throws inside
 * checkNotNullFromProvides. create and the constructor only store the module, so nothing is read
 * until get() runs.
 */
package app.di;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory {
  private final AppModule appModule;

  public PreferencesFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static PreferencesFactory create(AppModule appModule) {
    return new PreferencesFactory(appModule);
  }

  /**
   * Each call asks AppModule again; VpnComponent wraps this factory with DoubleCheck.provider in initialize.
   */
  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    return (SharedPreferences) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(appModule);
  }
}
