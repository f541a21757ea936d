/*
 * Provides the NotificationManager: get() asks AppModule.createNotificationManager through
 * provideNotificationManager and passes the result through Preconditions.checkProvidesNotNull. The
 * factory holds only the module and keeps no instance itself.
 */
package app.di3;

import android.app.NotificationManager;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the system NotificationManager through AppModule.
 */
public final class SystemServicesModule implements ScopedProvider {

    private final AppModule module;

    public SystemServicesModule(AppModule module) {
        this.module = module;
    }

    public static SystemServicesModule create(AppModule module) {
        return new SystemServicesModule(module);
    }

    /**
     * Static, so the manager can be obtained from an AppModule without building this factory.
     */
    public static NotificationManager provideNotificationManager(AppModule instance) {
        return (NotificationManager) Preconditions.checkProvidesNotNull(instance.createNotificationManager());
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(module);
    }
}
