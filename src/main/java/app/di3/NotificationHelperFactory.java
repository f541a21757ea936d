/*
 * Supplies a NotificationHelper made by AppModule.createNotificationHelper from the Android
 * NotificationManager that notificationManagerProvider returns.
 */
package app.di3;

import android.app.NotificationManager;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.notification.NotificationHelper;

import javax.inject.Provider;

public final class NotificationHelperFactory implements ScopedProvider {

    private final AppModule module;

    /**
     * Must yield an android.app.NotificationManager; get() casts it and throws ClassCastException
     * otherwise.
     */
    private final Provider notificationManagerProvider;

    public NotificationHelperFactory(AppModule module, Provider notificationManagerProvider) {
        this.module = module;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static NotificationHelperFactory create(AppModule module, Provider notificationManagerProvider) {
        return new NotificationHelperFactory(module, notificationManagerProvider);
    }

    /**
     * Static path for callers holding a NotificationManager; the result goes through
     * Preconditions.checkProvidesNotNull before the cast.
     */
    public static NotificationHelper provideNotificationHelper(AppModule instance, NotificationManager notificationManager) {
        return (NotificationHelper) Preconditions.checkProvidesNotNull(instance.createNotificationHelper(notificationManager));
    }

    @Override
    public NotificationHelper get() {
        // Each call reads the provider and asks the module again; nothing is kept.
        return provideNotificationHelper(module, (NotificationManager) notificationManagerProvider.get());
    }
}
