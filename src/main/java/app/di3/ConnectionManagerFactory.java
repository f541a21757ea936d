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

/**
 * Builds a ConnectionManager through AppModule from five dependencies, in the order of
 * createConnectionManager's parameters.
 */
public final class ConnectionManagerFactory implements ScopedProvider {

    private final AppModule module;

    private final Provider configProvider;

    private final Provider settingsProvider;

    private final Provider notificationManagerProvider;

    private final Provider channelProvider;

    private final Provider repositoryProvider;

    public ConnectionManagerFactory(AppModule module, Provider configProvider, Provider settingsProvider, Provider notificationManagerProvider, Provider channelProvider, Provider repositoryProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.channelProvider = channelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ConnectionManagerFactory create(AppModule module, Provider configProvider, Provider settingsProvider, Provider notificationManagerProvider, Provider channelProvider, Provider repositoryProvider) {
        return new ConnectionManagerFactory(module, configProvider, settingsProvider, notificationManagerProvider, channelProvider, repositoryProvider);
    }

    public static ConnectionManager provideConnectionManager(AppModule instance, VpnConnection vpnConnection, SettingsStore settingsStore, NotificationManager notificationManager, NotificationHelper notificationHelper, ServiceHelper serviceHelper) {
        return (ConnectionManager) Preconditions.checkProvidesNotNull(instance.createConnectionManager(vpnConnection, settingsStore, notificationManager, notificationHelper, serviceHelper));
    }

    @Override
    public ConnectionManager get() {
        // Each provider is cast to its parameter type: configProvider to VpnConnection,
        // settingsProvider to SettingsStore, channelProvider to NotificationHelper and
        // repositoryProvider to ServiceHelper. Because the providers are raw, swapping them in
        // create() still compiles and fails only here, with ClassCastException.
        return provideConnectionManager(module, (VpnConnection) configProvider.get(), (SettingsStore) settingsProvider.get(), (NotificationManager) notificationManagerProvider.get(), (NotificationHelper) channelProvider.get(), (ServiceHelper) repositoryProvider.get());
    }
}
