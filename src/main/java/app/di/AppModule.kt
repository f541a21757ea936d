/*
 * Builds and hands out the objects the app is wired with, implementing AppComponent on top of one
 * Application and one SdkConfig held for the module's lifetime. Several getters return that same
 * config object under different interface types, and several provide methods return their argument
 * unchanged, widened to an interface, so one instance fills many roles. The database path feeds
 * the schema from provideDatabase and the runner from provideMigrationManager into
 * provideSyncManager. The HTTP client is built from RequestParams with a fixed interceptor chain,
 * and the other methods build locale, seeding and connectivity helpers on demand.
 */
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
import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor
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
import app.model.AccountSession
import app.model.AuthInfo
import app.device.DeviceInfo
import app.model.GeoInfo
import app.model.RequestParams
import app.config.SdkConfig
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.cyvano.vpn.module.common.api.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import migration.DatabaseMigration
import app.hosts.MirrorHostsMapper
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Nothing is cached here: each method that constructs an object builds a new one on every call.
 */
class AppModule(private val application: Application,
                private val config: SdkConfig) : AppComponent {

    override fun getContext(): Context = application

    override fun getConfig(): SdkConfig = config

    override fun getSdkConfig(): SdkConfig = config

    /**
     * This compiles only because SdkConfig is a subtype of RequestParams, and it is the same
     * object getConfig returns.
     */
    override fun getConfiguration(): RequestParams = config

    /**
     * Delegates to provideSharedPrefs, so both return the application's default preferences.
     */
    fun getSharedPreferences(): SharedPreferences = provideSharedPrefs()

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
     * The AccountKey instance itself serves as the AccountSession, and no wrapper or copy is made.
     */
    override fun provideAccountInfoStore(accountInfoStore: AccountKey): AccountSession {
        return accountInfoStore
    }

    override fun provideAuthInfoEncryption(authInfoEncryptionStore: AuthSource): AuthInfo {
        return authInfoEncryptionStore
    }

    override fun provideDatabase(): DatabaseConfig {
        // The schema is named "vpnsdk_db" at version 2, and the seven tables below are registered
        // in this order.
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

    override fun provideDeviceInfo(deviceInfo: ProfileSource): DeviceInfo {
        return deviceInfo
    }

    override fun provideGeoInfoStore(geoInfoStore: SubscriptionSource): GeoInfo {
        return geoInfoStore
    }

    /**
     * The parameter types match what provideDatabase and provideMigrationManager return, and the
     * module does not link them itself.
     */
    override fun provideSyncManager(context: Context, database: DatabaseConfig, migrationManager: MigrationRunner): DatabaseProvider {
        return DatabaseProvider(context, database, migrationManager)
    }

    fun provideAnalytics(): IpGeoConfiguration {
        return config
    }

    override fun provideMigrationManager(): MigrationRunner {
        // A single migration is registered.
        val migrations = listOf(DatabaseMigration())

        return MigrationRunner(migrations)
    }

    override fun provideConnectivityChecker(context: Context): INetworkStateProvider {
        // The platform lookup returns an untyped service, so it is cast before being wrapped.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityNetworkStateProvider(connectivityManager)
    }

    /**
     * The timeouts are 30 seconds each, app name and version come from the held config rather than
     * the parameter, and mirror hosts, breaking codes and endpoint come from the parameter.
     */
    fun provideHttpClient(configuration: RequestParams): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the retry
        // interceptor wraps everything added after it, and each retry passes again through client
        // info, platform, the second logging interceptor and the timeout interceptor.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(UserAgentInterceptor(config.appName, config.appVersion))
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(RetryWithMirrorsInterceptor(MirrorHostsMapper.map(configuration.mirrorHosts), configuration.httpConfig.breakingCodes))
                .addInterceptor(ClientInfoInterceptor(config.appName, config.appVersion))
                .addInterceptor(PlatformInterceptor())
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(TimeoutInterceptor(configuration.endpointUrl() + "?simple_type=true"))
                .build()
    }

    fun provideLocale(deviceInfo: ProfileSource): DatabaseLocaleSetter {
        // For example, language "en" and country "US" give the locale en_US.
        return DatabaseLocaleSetter(Locale(deviceInfo.languageCode(), deviceInfo.countryCode()))
    }

    fun provideUpdateScheduler(context: Context, updateAllFunction: UpdateAllDatabase): SeedDatabaseFromDisk {
        // A fresh LocalServerLists is created on each call.
        return SeedDatabaseFromDisk(context, updateAllFunction, LocalServerLists())
    }

    fun provideRequestParams(): RequestParams {
        return config
    }

    fun isSupported(): Boolean {
        // The result comes entirely from SignatureChecker for this application.
        return SignatureChecker.isValid(application)
    }

}
