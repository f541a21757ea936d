/*
 * Hands out the system ConnectivityManager: get calls provideConnectivityManager, which asks
 * AppModule for the CONNECTIVITY_SERVICE system service and passes it through
 * Preconditions.checkProvidesNotNull before returning it.
 */
package app.di3;

import android.net.ConnectivityManager;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the system ConnectivityManager through AppModule.
 */
public final class ConnectivityManagerFactory implements ScopedProvider {

    private final AppModule module;

    public ConnectivityManagerFactory(AppModule module) {
        this.module = module;
    }

    public static ConnectivityManagerFactory create(AppModule module) {
        return new ConnectivityManagerFactory(module);
    }

    public static ConnectivityManager provideConnectivityManager(AppModule instance) {
        return (ConnectivityManager) Preconditions.checkProvidesNotNull(instance.createConnectivityManager());
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(module);
    }
}
