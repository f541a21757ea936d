/*
 * Static helper that asks AppModule.provideLocale for a DatabaseLocaleSetter built from a
 * ProfileSource, throwing if the module returns null.
 */
package app.di;

import app.serverupdate.DatabaseLocaleSetter;

import storage.migration.ProfileSource;

public abstract class ConfigFactory implements dagger.internal.Factory {
  public static DatabaseLocaleSetter provideConfigStore(AppModule instance, ProfileSource preferencesStore) {
    return (DatabaseLocaleSetter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocale(preferencesStore));
  }
}
