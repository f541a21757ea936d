/*
 * Lists what the SDK graph's factories take from the application module: the context, the
 * configuration, stores built over storage migration sources, the database with its migrations,
 * device info and the network state check. getConfig and getSdkConfig both return SdkConfig, and
 * getConfiguration returns RequestParams, an interface SdkConfig implements.
 */
package app.di;

import android.content.Context;

import app.config.SdkConfig;
import app.database.DatabaseConfig;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.device.DeviceInfo;
import app.model.AccountSession;
import app.model.AuthInfo;
import app.model.GeoInfo;
import app.model.RequestParams;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import storage.migration.AccountKey;
import storage.migration.AuthSource;
import storage.migration.ProfileSource;
import storage.migration.SubscriptionSource;

/**
 * What the SDK graph's factories ask of the application module (AppModule implements it).
 */
public interface AppComponent {
    Context getContext();

    SdkConfig getConfig();

    /** The same configuration, handed out for IP geo (IpGeoConfiguration). */
    SdkConfig getSdkConfig();

    RequestParams getConfiguration();

    AccountSession provideAccountInfoStore(AccountKey accountInfoStore);

    AuthInfo provideAuthInfoEncryption(AuthSource authInfoEncryptionStore);

    DatabaseConfig provideDatabase();

    DeviceInfo provideDeviceInfo(ProfileSource deviceInfo);

    GeoInfo provideGeoInfoStore(SubscriptionSource geoInfoStore);

    /**
     * Its parameters match what provideDatabase and provideMigrationManager return, so those two
     * feed the database provider built here.
     */
    DatabaseProvider provideSyncManager(Context context, DatabaseConfig database, MigrationRunner migrationManager);

    MigrationRunner provideMigrationManager();

    INetworkStateProvider provideConnectivityChecker(Context context);
}
