/*
 * Supplies a ServerListSource built by NetworkModule.createServerListSource from the Application
 * taken from applicationProvider on each get().
 */
package app.di3;

import android.app.Application;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerListSource;

import javax.inject.Provider;

public final class RemoteSourceFactory implements ScopedProvider {

    private final NetworkModule module;

    /**
     * Raw provider whose value is cast to Application; another type throws ClassCastException in
     * get().
     */
    private final Provider applicationProvider;

    public RemoteSourceFactory(NetworkModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RemoteSourceFactory create(NetworkModule module, Provider applicationProvider) {
        return new RemoteSourceFactory(module, applicationProvider);
    }

    /**
     * Static form usable without a factory; the module's result goes through
     * Preconditions.checkProvidesNotNull before the cast.
     */
    public static ServerListSource provideRemoteSource(NetworkModule instance, Application application) {
        return (ServerListSource) Preconditions.checkProvidesNotNull(instance.createServerListSource(application));
    }

    @Override
    public ServerListSource get() {
        return provideRemoteSource(module, (Application) applicationProvider.get());
    }
}
