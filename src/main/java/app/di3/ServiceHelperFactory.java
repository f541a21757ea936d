/*
 * Supplies a ServiceHelper made by AppModule.createServiceHelper from the NotificationHelper that
 * sourceProvider returns.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.notification.NotificationHelper;
import app.notification.ServiceHelper;

import javax.inject.Provider;

public final class ServiceHelperFactory implements ScopedProvider {

    private final AppModule module;

    /**
     * Must yield a NotificationHelper; get() casts it and throws ClassCastException otherwise.
     */
    private final Provider sourceProvider;

    public ServiceHelperFactory(AppModule module, Provider sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ServiceHelperFactory create(AppModule module, Provider sourceProvider) {
        return new ServiceHelperFactory(module, sourceProvider);
    }

    /**
     * Static path taking a NotificationHelper directly; the result goes through
     * Preconditions.checkProvidesNotNull before the cast.
     */
    public static ServiceHelper provideServiceHelper(AppModule instance, NotificationHelper notificationHelper) {
        return (ServiceHelper) Preconditions.checkProvidesNotNull(instance.createServiceHelper(notificationHelper));
    }

    @Override
    public ServiceHelper get() {
        // Keeps no instance, so every call asks the module again.
        return provideServiceHelper(module, (NotificationHelper) sourceProvider.get());
    }
}
