/*
 * Provides the SettingsStore by asking AppModule.createSchedulerProvider on every get() and
 * passing the result through Preconditions.checkProvidesNotNull; the factory holds only the module
 * and caches nothing.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.SettingsStore;

import javax.inject.Provider;

/**
 * Supplies the scheduler provider (SettingsStore) through AppModule.
 */
public final class NetworkModuleFactory implements ScopedProvider {

    private final AppModule module;

    public NetworkModuleFactory(AppModule module) {
        this.module = module;
    }

    public static NetworkModuleFactory create(AppModule module) {
        return new NetworkModuleFactory(module);
    }

    /**
     * Static, so it can be called with a bare AppModule and no factory instance.
     */
    public static SettingsStore provideNetworkModule(AppModule instance) {
        return (SettingsStore) Preconditions.checkProvidesNotNull(instance.createSchedulerProvider());
    }

    @Override
    public SettingsStore get() {
        return provideNetworkModule(module);
    }
}
