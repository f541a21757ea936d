/*
 * Hands out the credential SharedPreferences made by DataModule.createCredentialPreferences, using
 * the Application taken from applicationProvider on each get().
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

public final class CredentialPreferencesFactory implements ScopedProvider {
  private final DataModule module;

  private final Provider applicationProvider;

  public CredentialPreferencesFactory(DataModule module, Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CredentialPreferencesFactory create(DataModule module, Provider applicationProvider) {
    return new CredentialPreferencesFactory(module, applicationProvider);
  }

  /**
   * The module names the file from the package name, so the same app always gets the same
   * preferences file; the value goes through Preconditions.checkProvidesNotNull before the cast.
   */
  public static SharedPreferences provideCredentialPreferences(DataModule instance, Application application) {
    return (SharedPreferences) Preconditions.checkProvidesNotNull(instance.createCredentialPreferences(application));
  }

  @Override
  public SharedPreferences get() {
    return provideCredentialPreferences(module, (Application) applicationProvider.get());
  }
}
