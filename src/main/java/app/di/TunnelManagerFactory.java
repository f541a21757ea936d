package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.database.DatabaseConfig;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;

/**
 * Builds the database provider from a context, a database config and a migration runner, all
 * resolved from providers on every get().
 */
public final class TunnelManagerFactory implements dagger.internal.Factory {
  private final AppComponent module;

  private final Provider contextProvider;

  private final Provider tunnelSettingsProvider;

  private final Provider notifierProvider;

  public TunnelManagerFactory(AppComponent module, Provider contextProvider, Provider tunnelSettingsProvider, Provider notifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tunnelSettingsProvider = tunnelSettingsProvider;
    this.notifierProvider = notifierProvider;
  }

  public static TunnelManagerFactory create(AppComponent paramAppComponent, Provider paramProvider1, Provider paramProvider2, Provider paramProvider3) {
    return new TunnelManagerFactory(paramAppComponent, paramProvider1, paramProvider2, paramProvider3);
  }

  public static DatabaseProvider provideTunnelManager(AppComponent module, Context context, DatabaseConfig settings, MigrationRunner notifier) {
    return (DatabaseProvider)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyncManager(context, settings, notifier));
  }

  @Override
  public DatabaseProvider get() {
    // Providers are read in argument order: context, then settings, then the migration runner.
    return provideTunnelManager(module, (Context)contextProvider.get(), (DatabaseConfig)tunnelSettingsProvider.get(), (MigrationRunner)notifierProvider.get());
  }
}
