/*
 * Supplies a ServerLookup built by NetworkModule.createServerLookup from the Application fetched
 * from applicationProvider.
 */
package app.di3;

import android.app.Application;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerLookup;

import javax.inject.Provider;

public final class LocalCacheFactory implements ScopedProvider {

    private final NetworkModule module;

    /**
     * Raw provider; its value is cast to Application in get(), so a wrong binding throws
     * ClassCastException there.
     */
    private final Provider applicationProvider;

    public LocalCacheFactory(NetworkModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LocalCacheFactory create(NetworkModule module, Provider applicationProvider) {
        return new LocalCacheFactory(module, applicationProvider);
    }

    /**
     * Callable without a factory; the module's result passes through
     * Preconditions.checkProvidesNotNull before the cast to ServerLookup.
     */
    public static ServerLookup provideLocalCache(NetworkModule instance, Application application) {
        return (ServerLookup) Preconditions.checkProvidesNotNull(instance.createServerLookup(application));
    }

    @Override
    public ServerLookup get() {
        return provideLocalCache(module, (Application) applicationProvider.get());
    }
}
