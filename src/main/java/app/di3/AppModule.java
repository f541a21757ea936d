/*
 * Creates application-wide objects from the one ConsumerApplication it is given: system services,
 * default shared preferences, WorkManager, the notification helpers, the connection event bus and
 * the VPN SDK. The methods that call a constructor make a new object on every call.
 * createSdkConfig derives every API address from a single host, and createClient hands that
 * configuration to VpnManager, so the SDK's endpoints all follow the host chosen there.
 */
package app.di3;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import app.account.AccountCreationConfiguration;
import app.connection.ConnectionManager;
import app.config.SdkConfig;
import app.notification.NotificationHelper;
import app.notification.ServiceHelper;
import app.settings.ClientConfig;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.BuildConfig;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.ConsumerApplication;

import connection.ConnectionEventBus;

import kotlin.jvm.internal.Intrinsics;


import vpn.connection.VpnConnection;
import vpn.facade.AuthTokenSource;
import vpn.facade.VpnManager;

/**
 * Application-wide bindings: the application, its preferences and system services, the VPN SDK
 * and the services that live as long as the application.
 */
public final class AppModule {
    /**
     * The system property that points the SDK at another API host; else the string resource
     * api_url.
     */
    public static final String API_URL_PROPERTY = "consumervpn.api.url";

    /**
     * The application every binding is drawn from; resources, system services and both
     * notification helpers use it rather than a passed-in context.
     */
    private final ConsumerApplication application;

    public AppModule(ConsumerApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final Application createApplication() {
        return this.application;
    }

    public final Resources createResources() {
        return this.application.getResources();
    }

    /**
     * Uses the Application passed in rather than the field, so the preferences follow whichever
     * Application the caller supplies.
     */
    public final SharedPreferences createSharedPreferences(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public final NotificationManager createNotificationManager() {
        return (NotificationManager) this.application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final NotificationHelper createNotificationHelper(NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        return new NotificationHelper(this.application, notificationManager);
    }

    public final ServiceHelper createServiceHelper(NotificationHelper notificationHelper) {
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        return new ServiceHelper(this.application, notificationHelper);
    }

    /**
     * Calling this also starts the notification updates, since ConnectionManager subscribes to the
     * VPN states in its constructor; a second call would subscribe a second time.
     */
    public final ConnectionManager createConnectionManager(VpnConnection vpnService, SettingsStore schedulerProvider,
                                                           NotificationManager notificationManager,
                                                           NotificationHelper notificationHelper,
                                                           ServiceHelper serviceHelper) {
        return new ConnectionManager(vpnService, schedulerProvider, notificationManager, notificationHelper, serviceHelper);
    }

    /**
     * Returns WorkManager's process-wide instance for this application.
     */
    public final WorkManager createAppSession(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return WorkManager.getInstance(application);
    }

    /**
     * Built with no arguments; ConnectionManager uses it for its io and main schedulers.
     */
    public final SettingsStore createSchedulerProvider() {
        return new SettingsStore();
    }

    /**
     * ClientConfig is built over the given preferences.
     */
    public final ClientConfig createConnectionState(Application application, SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new ClientConfig(preferences);
    }

    public final ConnectionEventBus createConnectionEventBus() {
        return new ConnectionEventBus();
    }

    /**
     * The SDK's settings: its API host, this app's key and client name, and its name and version.
     */
    public final SdkConfig createSdkConfig() {
        // System.getProperty returns the api_url resource only when the property is unset, so a
        // set property always wins.
        String host = System.getProperty(API_URL_PROPERTY, this.application.getString(R.string.api_url));
        // Ensures one trailing slash so the suffixes below join without a gap: a host "H" becomes
        // "H/", and "H/" is kept as it is.
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        SdkConfig config = new SdkConfig();
        // urlFormat keeps %s for an endpoint that starts with "/": with host H and loginEndpoint
        // "/login", the login URL becomes "H/api/login". baseUrl is the same prefix ending in "/".
        config.setUrlFormat(host + "api%s");
        config.setBaseUrl(host + "api/");
        config.setIpGeoUrl(host + "ipgeo?format=json");
        config.setApiKey(this.application.getString(R.string.api_key));
        config.setClient(BuildConfig.CLIENT);
        config.setAppName(BuildConfig.APPLICATION_ID);
        config.setAppVersion(BuildConfig.VERSION_NAME);
        // Account creation has its own base "H/create/" and its own key, separate from api_key.
        config.setAccountCreationConfiguration(new AccountCreationConfiguration(host + "create/",
                this.application.getString(R.string.account_creation_key)));
        return config;
    }

    /**
     * Calls createSdkConfig anew, so VpnManager gets its own SdkConfig object, and the system
     * property and string resources are read again at that moment.
     */
    public final AuthTokenSource createClient() {
        return new VpnManager(this.application, createSdkConfig());
    }

    public final ConnectivityManager createConnectivityManager() {
        return (ConnectivityManager) this.application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
