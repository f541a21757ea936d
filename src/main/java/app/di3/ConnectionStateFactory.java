/*
 * Builds ClientConfig through AppModule.createConnectionState from the application and the shared
 * preferences its two providers supply, then returns it after Preconditions.checkProvidesNotNull.
 * get fetches both dependencies on every call, so the ClientConfig sits over whatever the
 * preferences provider returns at that moment.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.ClientConfig;

import javax.inject.Provider;

/**
 * Supplies the startup status (ClientConfig) kept in the common preferences.
 */
public final class ConnectionStateFactory implements ScopedProvider {

    private final AppModule module;

    private final Provider applicationProvider;

    private final Provider preferencesProvider;

    public ConnectionStateFactory(AppModule module, Provider applicationProvider, Provider preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ConnectionStateFactory create(AppModule module, Provider applicationProvider, Provider preferencesProvider) {
        return new ConnectionStateFactory(module, applicationProvider, preferencesProvider);
    }

    public static ClientConfig provideConnectionState(AppModule instance, Application application, SharedPreferences sharedPreferences) {
        return (ClientConfig) Preconditions.checkProvidesNotNull(instance.createConnectionState(application, sharedPreferences));
    }

    @Override
    public ClientConfig get() {
        // Both providers are raw, so their results are cast here: the first must yield an
        // Application and the second SharedPreferences, or get fails at the cast.
        return provideConnectionState(module, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get());
    }
}
