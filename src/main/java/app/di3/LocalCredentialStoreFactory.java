/*
 * Builds the LocalCredentialStore: get() reads an Application, a SharedPreferences and a Gson from
 * three providers and passes them to DataModule.createCredentialStore, which wraps them in a
 * FileCredentialStore keyed by the package name. Nothing is cached, so each get() makes a new
 * store.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import app.credentials.LocalCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocalCredentialStoreFactory implements ScopedProvider {

    private final DataModule module;

    private final Provider applicationProvider;

    private final Provider preferencesProvider;

    private final Provider gsonProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public LocalCredentialStoreFactory(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static LocalCredentialStoreFactory create(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
        return new LocalCredentialStoreFactory(module, applicationProvider, preferencesProvider, gsonProvider);
    }

    /**
     * Static form; a null argument is rejected by the module's Intrinsics checks, and the result
     * goes through Preconditions.checkProvidesNotNull.
     */
    public static LocalCredentialStore provideLocalCredentialStore(DataModule instance, Application application, SharedPreferences sharedPreferences, Gson gson) {
        return (LocalCredentialStore) Preconditions.checkProvidesNotNull(instance.createCredentialStore(application, sharedPreferences, gson));
    }

    @Override
    public LocalCredentialStore get() {
        return provideLocalCredentialStore(module, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get(), (Gson) gsonProvider.get());
    }
}
