/*
 * Provides the ConnectionEventBus: get() calls AppModule.createConnectionEventBus via
 * provideConnectionEventBus and passes the result through Preconditions.checkProvidesNotNull, with
 * no caching of its own.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import connection.ConnectionEventBus;

import javax.inject.Provider;

/**
 * Supplies the connection event bus; the graph keeps one for the whole application.
 */
public final class SharedPreferencesFactory implements ScopedProvider {

    private final AppModule module;

    public SharedPreferencesFactory(AppModule module) {
        this.module = module;
    }

    public static SharedPreferencesFactory create(AppModule module) {
        return new SharedPreferencesFactory(module);
    }

    public static ConnectionEventBus provideConnectionEventBus(AppModule instance) {
        return (ConnectionEventBus) Preconditions.checkProvidesNotNull(instance.createConnectionEventBus());
    }

    /**
     * Each call reaches the module afresh, so whether this returns the same bus depends on
     * AppModule or on a caching provider wrapped around this one.
     */
    @Override
    public ConnectionEventBus get() {
        return provideConnectionEventBus(module);
    }
}
