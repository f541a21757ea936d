/*
 * Dagger factory supplying DatabaseConfig by calling the component's provideDatabase on every
 * get(). Since nothing is stored between calls, any sharing of one config must come from the
 * component or a scoped wrapper.
 */
package app.di;

import app.database.DatabaseConfig;

public final class TunnelSettingsFactory implements dagger.internal.Factory {

  private final AppComponent module;

  public TunnelSettingsFactory(AppComponent module) {
    this.module = module;
  }

  public static TunnelSettingsFactory create(AppComponent module) {
    return new TunnelSettingsFactory(module);
  }

  public static DatabaseConfig provideTunnelSettings(AppComponent module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabase());
  }

  @Override
  public DatabaseConfig get() {
    return provideTunnelSettings(module);
  }
}
