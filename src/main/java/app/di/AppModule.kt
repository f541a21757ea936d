package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import app.database.DatabaseConfig
import app.database.DatabaseProvider
import app.database.DatabaseSchema
import app.database.MigrationRunner
import app.database.tables.FavoriteTable
import app.database.tables.PingTable
import app.database.tables.PopTable
import app.database.tables.ProtocolTable
import app.database.tables.ServerProtocolTable
import app.database.tables.ServerStatusTable
import app.database.tables.ServerTable
import app.mirror.MirrorInterceptor
import app.network2.ClientInfoInterceptor
import app.network2.LoggingInterceptor
import app.network2.PlatformInterceptor
import app.network2.TimeoutInterceptor
import app.network2.UserAgentInterceptor
import app.server.LocalServerLists
import app.serverupdate.DatabaseLocaleSetter
import app.serverupdate.SeedDatabaseFromDisk
import app.serverupdate.UpdateAllDatabase
import app.signing.SignatureChecker
import storage.migration.AccountKey
import storage.migration.AuthSource
import storage.migration.ProfileSource
import storage.migration.SubscriptionSource
import store.AccountSession
import store.AuthInfo
import store.DeviceInfo
import store.GeoInfo
import store.RequestParams
import config.SdkConfig
import connectivity.AppStorage
import connectivity.ConnectivityAppStorage
import analytics.Analytics
import migration.DatabaseMigration
import mapping.MirrorConfigMapper
import flags.FeatureFlags
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The single config object is handed out as SdkConfig, Analytics and RequestParams, so all three
 * roles share one instance.
 */
class AppModule(private val application: Application,
                private val config: SdkConfig) {

    fun provideContext(): Context {
        return application
    }

    fun provideSharedPrefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    fun provideSdkConfig() : SdkConfig {
        return config
    }

    /**
     * Returns the same object it was given, under another type.
     */
    fun provideAccountInfoStore(accountInfoStore: AccountKey): AccountSession {
        return accountInfoStore
    }

    fun provideAuthInfoEncryption(authInfoEncryptionStore: AuthSource): AuthInfo {
        return authInfoEncryptionStore
    }

    fun provideDatabase(): DatabaseConfig {
        val schema = DatabaseSchema("vpnsdk_db", 2)
        schema.addTable(ServerTable())
        schema.addTable(PopTable())
        schema.addTable(ProtocolTable())
        schema.addTable(ServerProtocolTable())
        schema.addTable(FavoriteTable())
        schema.addTable(ServerStatusTable())
        schema.addTable(PingTable())
        return schema
    }

    fun provideDeviceInfo(deviceInfo: ProfileSource): DeviceInfo {
        return deviceInfo
    }

    fun provideGeoInfoStore(geoInfoStore: SubscriptionSource): GeoInfo {
        return geoInfoStore
    }

    /**
     * Each call builds a new instance. Nothing in this module caches providers, so callers that
     * need one shared instance must keep it themselves.
     */
    fun provideSyncManager(context: Context, database: DatabaseConfig, migrationManager: MigrationRunner): DatabaseProvider {
        return DatabaseProvider(context, database, migrationManager)
    }

    fun provideAnalytics(): Analytics {
        return config
    }

    fun provideMigrationManager(): MigrationRunner {
        val migrations = listOf(DatabaseMigration())

        return MigrationRunner(migrations)
    }

    fun provideConnectivityChecker(context: Context): AppStorage {
        // getSystemService returns a plain object, so the cast is needed. CONNECTIVITY_SERVICE
        // yields a ConnectivityManager.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityAppStorage(connectivityManager)
    }

    fun provideHttpClient(configuration: RequestParams): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so each one sees the
        // request as changed by those before it. Reordering changes what later interceptors
        // receive. Connect, read and write timeouts are each 30 seconds.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(UserAgentInterceptor(config.clientName(), config.clientVersion()))
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(MirrorInterceptor(MirrorConfigMapper.map(configuration.mirrorConfig()), configuration.mirrorConfig().options()))
                .addInterceptor(ClientInfoInterceptor(config.clientName(), config.clientVersion()))
                .addInterceptor(PlatformInterceptor())
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(TimeoutInterceptor(configuration.endpointUrl() + "?simple_type=true"))
                .build()
    }

    fun provideLocale(deviceInfo: ProfileSource): DatabaseLocaleSetter {
        // Locale takes the language first, then the country. An empty country code gives a
        // language-only locale.
        return DatabaseLocaleSetter(Locale(deviceInfo.languageCode(), deviceInfo.countryCode()))
    }

    fun provideFeatureFlags(): FeatureFlags {
        return FeatureFlags()
    }

    fun provideUpdateScheduler(context: Context, updateAllFunction: UpdateAllDatabase): SeedDatabaseFromDisk {
        // A fresh LocalServerLists is created on every call.
        return SeedDatabaseFromDisk(context, updateAllFunction, LocalServerLists())
    }

    fun provideRequestParams(): RequestParams {
        return config
    }

    fun isSupported(): Boolean {
        return SignatureChecker.isValid(application)
    }

}
