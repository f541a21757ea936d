/*
 * Hands out the AppModule's application as an Application: get delegates to the static
 * provideApplication, which reads createApplication and passes the result through
 * Preconditions.checkProvidesNotNull, so other factories can depend on it through a provider.
 */
package app.di3;

import android.app.Application;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the Application that AppModule was built with.
 */
public final class ApplicationFactory implements ScopedProvider {

    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(AppModule instance) {
        return (Application) Preconditions.checkProvidesNotNull(instance.createApplication());
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
