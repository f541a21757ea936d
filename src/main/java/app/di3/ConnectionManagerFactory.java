/*
 * Builds a ConnectionManager from five dependencies: a VpnConnection, a SettingsStore, an Android
 * NotificationManager, a NotificationHelper and a ServiceHelper. get() reads each one from its own
 * provider, in parameter order, and passes them with the AppModule to the static
 * provideConnectionManager, which calls AppModule.createConnectionManager. No result is stored, so
 * every get() call resolves all five providers afresh and asks the module for a new value.
 */
package app.di3;

import android.app.NotificationManager;

import app.connection.ConnectionManager;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.notification.NotificationHelper;
import app.notification.ServiceHelper;
import app.settings.SettingsStore;
import vpn.connection.VpnConnection;

import javax.inject.Provider;

public final class ConnectionManagerFactory implements ScopedProvider {

    /**
     * Module that does the real construction; this class only gathers the arguments for it.
     */
    private final AppModule module;

    private final Provider vpnConnectionProvider;

    private final Provider settingsStoreProvider;

    private final Provider notificationManagerProvider;

    private final Provider notificationHelperProvider;

    private final Provider serviceHelperProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public ConnectionManagerFactory(AppModule module, Provider vpnConnectionProvider, Provider settingsStoreProvider, Provider notificationManagerProvider, Provider notificationHelperProvider, Provider serviceHelperProvider) {
        this.module = module;
        this.vpnConnectionProvider = vpnConnectionProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.serviceHelperProvider = serviceHelperProvider;
    }

    /**
     * Forwards its arguments to the constructor unchanged and in the same order.
     */
    public static ConnectionManagerFactory create(AppModule module, Provider vpnConnectionProvider, Provider settingsStoreProvider, Provider notificationManagerProvider, Provider notificationHelperProvider, Provider serviceHelperProvider) {
        return new ConnectionManagerFactory(module, vpnConnectionProvider, settingsStoreProvider, notificationManagerProvider, notificationHelperProvider, serviceHelperProvider);
    }

    /**
     * Static entry that skips the providers entirely; the value from createConnectionManager
     * passes through Preconditions.checkProvidesNotNull before the cast.
     */
    public static ConnectionManager provideConnectionManager(AppModule instance, VpnConnection vpnConnection, SettingsStore settingsStore, NotificationManager notificationManager, NotificationHelper notificationHelper, ServiceHelper serviceHelper) {
        return (ConnectionManager) Preconditions.checkProvidesNotNull(instance.createConnectionManager(vpnConnection, settingsStore, notificationManager, notificationHelper, serviceHelper));
    }

    @Override
    public ConnectionManager get() {
        // Each provider is cast to its parameter type. Because the providers are raw, swapping them
        // in create() still compiles and fails only here, with ClassCastException.
        return provideConnectionManager(module, (VpnConnection) vpnConnectionProvider.get(), (SettingsStore) settingsStoreProvider.get(), (NotificationManager) notificationManagerProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ServiceHelper) serviceHelperProvider.get());
    }
}
