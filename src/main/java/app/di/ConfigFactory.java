package app.di;

import app.serverupdate.DatabaseLocaleSetter;

import storage.migration.ProfileSource;

public abstract class ConfigFactory implements rb.c_2 {
  /**
   * Static only; the store comes from AppModule.provideLocale with the given preferences.
   */
  public static DatabaseLocaleSetter provideConfigStore(AppModule instance, ProfileSource preferencesStore) {
    return (DatabaseLocaleSetter) rb.b_2.d(instance.provideLocale(preferencesStore));
  }
}
