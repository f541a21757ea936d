/*
 * Builds the WeakCredentialStore: get() reads an Application, a SharedPreferences and a Gson from
 * three providers and passes them to DataModule.createWeakCredentialStore, which builds a
 * WeakStore that holds the Application only through a WeakReference.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WeakCredentialStoreFactory implements ScopedProvider {

    private final DataModule module;

    private final Provider applicationProvider;

    private final Provider preferencesProvider;

    private final Provider gsonProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public WeakCredentialStoreFactory(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static WeakCredentialStoreFactory create(DataModule module, Provider applicationProvider, Provider preferencesProvider, Provider gsonProvider) {
        return new WeakCredentialStoreFactory(module, applicationProvider, preferencesProvider, gsonProvider);
    }

    /**
     * Static form; the module throws on a null argument via its Intrinsics checks, and its result
     * goes through Preconditions.checkProvidesNotNull before the cast.
     */
    public static WeakCredentialStore provideWeakCredentialStore(DataModule instance, Application application, SharedPreferences sharedPreferences, Gson gson) {
        return (WeakCredentialStore) Preconditions.checkProvidesNotNull(instance.createWeakCredentialStore(application, sharedPreferences, gson));
    }

    @Override
    public WeakCredentialStore get() {
        // Each call resolves all three providers and yields a new store.
        return provideWeakCredentialStore(module, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get(), (Gson) gsonProvider.get());
    }
}
