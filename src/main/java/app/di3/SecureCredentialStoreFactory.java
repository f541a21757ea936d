/*
 * Builds the SecureCredentialStore: get() reads an Application, a SharedPreferences and a Gson
 * from three providers and passes them to DataModule.createSecureCredentialStore, which builds a
 * SecureStore from the package name, the preferences and the Gson.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import app.credentials.SecureCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SecureCredentialStoreFactory implements ScopedProvider {
  private final DataModule module;

  private final Provider applicationProvider;

  private final Provider preferencesProvider;

  private final Provider gsonProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public SecureCredentialStoreFactory(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SecureCredentialStoreFactory create(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
    return new SecureCredentialStoreFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Static form; the module throws on a null argument through its Intrinsics checks, and its
   * result goes through Preconditions.checkProvidesNotNull before the cast.
   */
  public static SecureCredentialStore provideSecureCredentialStore(DataModule instance, Application application, SharedPreferences sharedPreferences, Gson gson) {
    return (SecureCredentialStore) Preconditions.checkProvidesNotNull(instance.createSecureCredentialStore(application, sharedPreferences, gson));
  }

  @Override
  public SecureCredentialStore get() {
    // Each call resolves all three providers and yields a new store.
    return provideSecureCredentialStore(module, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get(), (Gson) gsonProvider.get());
  }
}
