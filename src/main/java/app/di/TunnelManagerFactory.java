/*
 * Dagger factory that produces DatabaseProvider from three dependencies: a Context, a
 * DatabaseConfig and a MigrationRunner. Each is held as a Provider and resolved only when get()
 * runs, and get() passes all three to the component's provideSyncManager, returning its non-null
 * result.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.database.DatabaseConfig;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;

public final class TunnelManagerFactory implements dagger.internal.Factory {
  private final AppComponent module;

  private final Provider contextProvider;

  private final Provider databaseConfigProvider;

  private final Provider migrationRunnerProvider;

  public TunnelManagerFactory(AppComponent module, Provider contextProvider, Provider databaseConfigProvider, Provider migrationRunnerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseConfigProvider = databaseConfigProvider;
    this.migrationRunnerProvider = migrationRunnerProvider;
  }

  /**
   * Providers are matched by position: the first is the Context, the second the DatabaseConfig and
   * the third the MigrationRunner. Swapping them still compiles but fails with a
   * ClassCastException in get().
   */
  public static TunnelManagerFactory create(AppComponent paramAppComponent, Provider paramProvider1, Provider paramProvider2, Provider paramProvider3) {
    return new TunnelManagerFactory(paramAppComponent, paramProvider1, paramProvider2, paramProvider3);
  }

  /**
   * A null from provideSyncManager throws here rather than reaching the caller.
   */
  public static DatabaseProvider provideTunnelManager(AppComponent module, Context context, DatabaseConfig databaseConfig, MigrationRunner migrationRunner) {
    return (DatabaseProvider)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyncManager(context, databaseConfig, migrationRunner));
  }

  @Override
  public DatabaseProvider get() {
    // Providers are read in argument order: context, then database config, then migration runner.
    return provideTunnelManager(module, (Context)contextProvider.get(), (DatabaseConfig)databaseConfigProvider.get(), (MigrationRunner)migrationRunnerProvider.get());
  }
}
