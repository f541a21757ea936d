/*
 * Supplies a WorkManager from AppModule.createAppSession, taking the Application from an injected
 * provider each time get() runs. The static provideAppSession does the actual call and works
 * without a factory instance.
 */
package app.di3;

import android.app.Application;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import androidx.work.WorkManager;

import javax.inject.Provider;

public final class AppSessionFactory implements ScopedProvider {

    private final AppModule module;

    /**
     * Raw provider; get() casts its value to Application, so any other type fails there with
     * ClassCastException.
     */
    private final Provider applicationProvider;

    public AppSessionFactory(AppModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppSessionFactory create(AppModule module, Provider applicationProvider) {
        return new AppSessionFactory(module, applicationProvider);
    }

    public static WorkManager provideAppSession(AppModule instance, Application application) {
        return (WorkManager) Preconditions.checkProvidesNotNull(instance.createAppSession(application));
    }

    @Override
    public WorkManager get() {
        // Nothing is cached, so each call asks the provider and the module again.
        return provideAppSession(module, (Application) applicationProvider.get());
    }
}
