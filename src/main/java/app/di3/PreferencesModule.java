/*
 * Provides the SharedPreferences: get() reads the Application from applicationProvider, casts it,
 * and hands it to AppModule.createSharedPreferences through providePreferences, whose result goes
 * through Preconditions.checkProvidesNotNull.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the common (default) SharedPreferences of the application.
 */
public final class PreferencesModule implements ScopedProvider {

    private final AppModule module;

    private final Provider applicationProvider;

    public PreferencesModule(AppModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesModule create(AppModule module, Provider applicationProvider) {
        return new PreferencesModule(module, applicationProvider);
    }

    public static SharedPreferences providePreferences(AppModule instance, Application application) {
        return (SharedPreferences) Preconditions.checkProvidesNotNull(instance.createSharedPreferences(application));
    }

    @Override
    public SharedPreferences get() {
        // The provider is raw, so it must yield an Application; anything else throws
        // ClassCastException here, when preferences are first requested, not when the factory is
        // created.
        return providePreferences(module, (Application) applicationProvider.get());
    }
}
