/*
 * Wires the VPN object graph. Builder takes the AppModule, creates defaults for the other four
 * modules and returns a VpnComponentImpl, whose constructor runs initialize once to chain its
 * Providers together. Providers wrapped in DoubleCheck.provider hand out one memoized instance for
 * the component's lifetime; the other providers, and every build* helper, create new objects on
 * each call. onEvent hands the given VpnManager to injectFields, which sets fifteen fields, mixing
 * those shared instances with freshly built collaborators.
 */
package app.di;

import android.content.SharedPreferences;

import app.account.creation.ConnectionRepository;
import app.account.gateway.AccountCreationRemoteSource;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryFactory;
import app.auth.LoginCallFactory;
import app.auth.LoginRequestManagerFactory;
import app.auth.LoginResultHandlerFactory;
import app.auth.LogoutCallFactory;

import app.auth2.AuthExecutorFactory;
import app.auth2.AuthExecutorProvider;

import app.config.SdkConfig;

import app.dao.PopDao;
import app.dao.PopDaoFactory;
import app.dao.PopJoinDao;
import app.dao.PopJoinDaoFactory;
import app.dao.ProtocolDao;
import app.dao.ProtocolDaoFactory;
import app.dao.ServerDao;
import app.dao.ServerDaoModule;
import app.dao.ServerProtocolDaoFactory;
import app.dao.ServerRepository;
import app.dao.ServerRepositoryProvider;

import app.database.DatabaseProvider;

import app.device.LocalPreferences;

import app.errors.LoginErrorFunctionFactory;
import app.errors.LogoutErrorFunctionFactory;
import app.errors.ProtocolErrorFunction;
import app.errors.ServerErrorFunction;

import app.geo.DistanceCalculator;
import app.geo.GeoServerList;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import app.ipgeo.FetchIpGeoFactory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import app.ipgeo.SaveGeoInfoFactory;

import app.gateway.ExternalPurchaseGateway;

import app.model.AccountSession;
import app.model.AuthInfo;
import authrequest.AuthRequestExecutorFunction;
import app.device.DeviceInfo;
import app.model.GeoInfo;
import app.model.RequestParams;

import http.ApiRequest;
import app.network.AuthClientFactory;
import okhttp3.OkHttpClient;
import auth.AuthRequestExecutor;
import app.network.AuthService;
import app.network.AuthServiceFactory;
import http.ConfigurationProvider;
import app.network.ConfigurationProviderFactory;

import app.plan.BatchPlanFactory;
import app.plan.FlowBuilderFactory;
import app.plan.MergePlanFactory;
import app.plan.ProcessPlanFactory;

import app.query.GetPops;
import app.query.GetPopsFactory;
import app.query.GetProtocols;
import app.query.GetProtocolsFactory;
import app.query.GetServers;
import app.query.GetServersFactory;

import app.server.ProtocolListRepository;
import app.server.ServerListRepository;

import app.serverupdate.DatabaseLocaleSetter;
import app.serverupdate.SeedAllFromDisk;
import app.serverupdate.SeedDatabaseFromDisk;
import app.serverupdate.ServerListLoaderFactory;
import app.serverupdate.UpdateAllDatabase;
import app.serverupdate.UpdateAllFromApi;
import app.serverupdate.UpdateProtocolsFromApi;
import app.serverupdate.UpdateServersFromApi;

import dagger.internal.DoubleCheck;

import app.update.CapacityUpdaterFactory;
import app.update.PopsUpdaterFactory;
import app.update.ProtocolUpdaterFactory;
import app.update.ServerUpdaterFactory;
import app.update.UpdateActions;
import app.update.UpdateDispatcher;

import app.vpn.config.ConnectionCreatorFactory;
import app.vpn.config.GeoInfoUpdaterFactory;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import javax.inject.Provider;

import purchase.PurchaseContract;

import storage.migration.AccountKey;
import storage.migration.AccountKeyFactory;
import storage.migration.AuthSource;
import storage.migration.AuthSourceFactory;
import storage.migration.ProfileSource;
import storage.migration.ProfileSourceFactory;
import storage.migration.SubscriptionSource;
import storage.migration.SubscriptionSourceFactory;

import vpn.control.ServerSyncFactory;
import vpn.control.VpnController;
import vpn.control.VpnControllerFactory;

import vpn.facade.VpnManager;
import vpn.facade.VpnManagerInjector;

public abstract class VpnComponent {
    /**
     * Returns a new Builder on each call; builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the five modules until build(); only appModule has a setter here, so the other four
     * are null on the first build() and receive default instances.
     */
    public static final class Builder {

        private AppModule appModule;

        private AuthExecutorProvider networkModule;

        private UserLimitsModule vpnModule;

        private WireGuardModule sdkModule;

        private AccountCreationModule accountCreationModule;

        public ResultListener build() {
            // appModule is the one module build() never defaults; it goes to checkBuilderRequirement with
            // AppModule.class before the defaults are created.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The defaults are written back into the builder's fields, so a second build() on the
            // same builder reuses these module instances while creating a new component.
            if (networkModule == null) {
                networkModule = new AuthExecutorProvider();
            }

            if (vpnModule == null) {
                vpnModule = new UserLimitsModule();
            }

            if (sdkModule == null) {
                sdkModule = new WireGuardModule();
            }

            if (accountCreationModule == null) {
                accountCreationModule = new AccountCreationModule();
            }

            // sdkModule is passed to the component but used only inside initialize, where
            // settingsProvider is built from it.
            return new VpnComponentImpl(appModule, networkModule, vpnModule, sdkModule, accountCreationModule);
        }

        public Builder appModule(AppModule module) {
            // A null module is rejected here; if this setter is never called, build() fails its
            // requirement check instead.
            appModule = (AppModule) dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Owns every provider built by initialize; the module fields kept here are the ones the build*
     * helpers read after construction, while sdkModule is used only during initialize.
     */
    private static final class VpnComponentImpl implements ResultListener {

        private final AppModule appModule;

        private final AuthExecutorProvider networkModule;

        private final UserLimitsModule vpnModule;

        private final AccountCreationModule accountCreationModule;

        /**
         * Assigned once by initialize; several of them are read only as arguments to factories
         * created later in initialize.
         */
        private Provider migrationRunnerProvider;
        private Provider serverApiProvider;
        private Provider jsonProvider;
        private Provider serverSourceProvider;
        private Provider pingRequestProvider;
        private Provider locationRepositoryProvider;
        private Provider connectionRepositoryProvider;
        private Provider regionApiProvider;
        private Provider configProvider;
        private Provider settingsProvider;
        private Provider profileRepositoryProvider;
        private Provider interceptorProvider;
        private Provider sourceProvider;
        private Provider locationProvider;
        private Provider preferenceKeysProvider;
        private Provider pathProvider;
        private Provider storeProvider;
        private Provider storeSourceProvider;
        private Provider pingerProvider;
        private Provider tokenStoreProvider;
        private Provider networkStoreProvider;
        private Provider connectionProvider;
        private Provider vpnKeyProvider;
        private Provider networkProvider;
        private Provider tokenProvider;
        private Provider gsonProvider;
        private Provider pingProvider;
        private Provider locationMapperProvider;
        private Provider requestParamsProvider;
        private Provider storeFactoryProvider;
        private Provider sharedPreferencesProvider;
        private Provider preferencesStoreProvider;
        private Provider userStoreProvider;
        private Provider accountStoreProvider;
        private Provider apiClientProvider;
        private Provider contextProvider;
        private Provider certificateProvider;
        private Provider authRepositoryProvider;
        private Provider apiServiceFactoryProvider;
        private Provider tokenRepositoryProvider;
        private Provider vpnConnectionProvider;
        private Provider authSourceProvider;
        private Provider authInfoProvider;
        private Provider tokenPreferencesProvider;
        private Provider accountSessionProvider;
        private Provider loginResultHandlerProvider;
        private Provider vpnRequestProvider;
        private Provider connectionFactoryProvider;
        private Provider databaseConfigProvider;

        private VpnComponentImpl(AppModule appModule, AuthExecutorProvider networkModule, UserLimitsModule vpnModule, WireGuardModule sdkModule, AccountCreationModule accountCreationModule) {
            this.networkModule = networkModule;
            this.appModule = appModule;
            this.vpnModule = vpnModule;
            this.accountCreationModule = accountCreationModule;
            // Every Provider field stays null until this call returns, so no build* helper or
            // injectFields may run before it.
            initialize(appModule, networkModule, vpnModule, sdkModule, accountCreationModule);
        }

        private IpGeoUpdateFunction buildVpnConfig() {
            // Each call builds its own GeoInfo through buildGeoInfo.
            return new IpGeoUpdateFunction(buildGeoInfo());
        }

        /**
         * Wraps a new ProfileSource over the shared SharedPreferences and lets
         * AppModule.provideLocale turn it into the DatabaseLocaleSetter.
         */
        private DatabaseLocaleSetter buildConfigStore() {
            return ConfigFactory.provideConfigStore(appModule, buildConfigPreferences());
        }

        /**
         * Each call wraps a new PopDao, whereas interceptorProvider in initialize is built from
         * PopDaoFactory.getInstance().
         */
        private PopJoinDao buildPopJoinDao() {
            return new PopJoinDao(new PopDao());
        }

        /**
         * The calculator receives its own GeoInfo, separate from the one buildServerList passes to
         * GeoServerList directly.
         */
        private DistanceCalculator buildDistanceCalculator() {
            return new DistanceCalculator(buildGeoInfo());
        }

        private AuthService buildAuthService() {
            // apiClientProvider must yield an OkHttpClient, which ApiClientFactory.get() returns.
            return new AuthService((OkHttpClient) apiClientProvider.get());
        }

        /**
         * Takes the Context from ContextFactory.provideContext directly rather than through
         * contextProvider, and buildSessionManager adds a new UpdateAllDatabase and
         * UpdateDispatcher on every call.
         */
        private SeedDatabaseFromDisk buildAccountCreator() {
            return ManagerFactory.provideManager(appModule, ContextFactory.provideContext(appModule), buildSessionManager());
        }

        private SeedAllFromDisk buildLocationRepository() {
            return new SeedAllFromDisk(buildProtocolListRepository(), buildServerListRepository(), buildSessionManager());
        }

        private ServerRepository buildServerSelector() {
            return new ServerRepository(new ServerDao());
        }

        /**
         * Worked count: one call builds five UpdateDispatcher objects, one each through
         * buildPingManager, buildRouteManager, buildTrafficManager, buildLocationRepository and
         * buildAccountCreator, and each has its own four Lazy wrappers. The DatabaseProvider, by
         * contrast, is the one memoized value of serverApiProvider.
         */
        private UpdateActions buildUpdateActions() {
            // Builds seven collaborators. buildProtocolListRepository, buildServerListRepository and
            // buildSessionManager run several times here, and each run gives a distinct instance.
            return new UpdateActions((DatabaseProvider) serverApiProvider.get(), buildPingManager(), buildRouteManager(), buildTrafficManager(), buildLocationRepository(), buildAccountCreator(), buildConfigStore());
        }

        /**
         * Uses a new ProtocolDao, while regionApiProvider in initialize is built from
         * ProtocolDaoFactory.getInstance().
         */
        private GetProtocols buildServerSource() {
            return GetProtocolsFactory.newInstance((DatabaseProvider) serverApiProvider.get(), new ProtocolDao());
        }

        private UpdateAllDatabase buildSessionManager() {
            // Each UpdateAllDatabase gets its own UpdateDispatcher from buildProfileRepository.
            return new UpdateAllDatabase(buildProfileRepository());
        }

        /**
         * DoubleCheck.lazy defers each provider's get() to the first use of that Lazy and then
         * keeps the value; the four providers are not memoized themselves, so each
         * UpdateDispatcher ends up with its own updaters.
         */
        private UpdateDispatcher buildProfileRepository() {
            return new UpdateDispatcher(DoubleCheck.lazy(locationRepositoryProvider), DoubleCheck.lazy(networkProvider), DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(locationMapperProvider));
        }

        /**
         * configProvider is memoized, so every limits and account-creation source built here reads
         * the same SdkConfig.
         */
        private UserLimitsDataSource buildUserLimits() {
            return UserLimitsDataSourceProxy.provideUserLimitsDataSource(vpnModule, (SdkConfig) configProvider.get());
        }

        /**
         * Goes through buildLimitsSource, which calls buildUserLimits and buildVpnKeyStore, so
         * each PurchaseContract carries a new gateway, data source and AuthInfo.
         */
        private PurchaseContract buildPurchaseContract() {
            return UserLimitsUseCaseProxy.provideUserLimitsUseCase(vpnModule, buildLimitsSource());
        }

        /**
         * Pairs an AuthService over the shared API client with a new AuthInfo from
         * buildVpnKeyStore.
         */
        private AuthRequestExecutorFunction buildConnectionStore() {
            return new AuthRequestExecutorFunction(buildAuthService(), buildVpnKeyStore());
        }

        /**
         * GetServers receives two separate ServerDao objects: one inside the ServerRepository from
         * buildServerSelector and one passed directly.
         */
        private GetServers buildServerClient() {
            return new GetServers((DatabaseProvider) serverApiProvider.get(), buildServerSelector(), new ServerDao());
        }

        private AccountCreationDataSource buildAccountCreationSource() {
            return AccountCreationDataSourceProxy.provideAccountCreationDataSource(accountCreationModule, (SdkConfig) configProvider.get());
        }

        /**
         * appModule.isSupported() is read again on every call rather than once in initialize.
         */
        private ConnectionRepository buildCreationGateway() {
            return ConnectionRepositoryProxy.provideConnectionRepository(accountCreationModule, buildExternalGateway(), appModule.isSupported(), buildDeviceInfo());
        }

        private AccountSession buildDeviceRepository() {
            // The AccountSession is built from a new AccountKey over the memoized
            // SharedPreferences.
            return AccountSessionFactory.provideAccountSession(appModule, buildSharedPreferencesStore());
        }

        private AccountKey buildSharedPreferencesStore() {
            return new AccountKey((SharedPreferences) sharedPreferencesProvider.get());
        }

        /**
         * Both this helper and buildAuthRepository return ApiRequest through different
         * constructors: this one wraps an AuthRequestExecutor from AuthExecutorFactory, and
         * buildAuthRepository wraps the AuthService directly.
         */
        private ApiRequest buildRegistry() {
            return new ApiRequest(buildAuthStore());
        }

        private ApiRequest buildAuthRepository() {
            return new ApiRequest(buildAuthService());
        }

        /**
         * Takes the same three kinds of inputs as buildLocationRepository, each built fresh for
         * this call.
         */
        private UpdateAllFromApi buildPingManager() {
            return new UpdateAllFromApi(buildProtocolListRepository(), buildServerListRepository(), buildSessionManager());
        }

        private UpdateProtocolsFromApi buildTrafficManager() {
            return new UpdateProtocolsFromApi(buildProtocolListRepository(), buildProfileRepository());
        }

        private UpdateServersFromApi buildRouteManager() {
            return new UpdateServersFromApi(buildServerListRepository(), buildProfileRepository());
        }

        /**
         * Each call asks AppModule.provideAuthInfo again over a new AuthSource; both
         * buildConnectionStore and buildLimitsSource trigger one.
         */
        private AuthInfo buildVpnKeyStore() {
            return AuthInfoFactory.provideAuthInfo(appModule, buildPreferencesStore());
        }

        /**
         * Takes the Context straight from ContextFactory.provideContext, whereas
         * authSourceProvider in initialize builds AuthSource from contextProvider.
         */
        private AuthSource buildPreferencesStore() {
            return new AuthSource(ContextFactory.provideContext(appModule), (SharedPreferences) sharedPreferencesProvider.get());
        }

        /**
         * networkModule is the AuthExecutorProvider that build() created by default; each call
         * wraps a new AuthRequestExecutorFunction.
         */
        private AuthRequestExecutor buildAuthStore() {
            return AuthExecutorFactory.createExecutor(networkModule, buildConnectionStore());
        }

        /**
         * All four arguments are new, including two GeoInfo values from separate
         * provideSubscriptionInfo calls: one inside the DistanceCalculator and one passed
         * directly.
         */
        private GeoServerList buildServerList() {
            return new GeoServerList(buildServerClient(), buildRegionApi(), buildDistanceCalculator(), buildGeoInfo());
        }

        private LocalPreferences buildDeviceInfo() {
            // Passes accountCreationModule and the shared SharedPreferences to
            // SharedPreferencesProxy, which yields the LocalPreferences that buildCreationGateway
            // needs.
            return SharedPreferencesProxy.provideLocalPreferences(accountCreationModule, (SharedPreferences) sharedPreferencesProvider.get());
        }

        private ProfileSource buildConfigPreferences() {
            return new ProfileSource((SharedPreferences) sharedPreferencesProvider.get());
        }

        private AccountCreationRemoteSource buildExternalGateway() {
            // buildAccountCreationSource runs on every call, and GsonProxy.provideGson is called
            // here with vpnModule and called again in buildLimitsSource.
            return AccountCreationRemoteProxy.provideAccountCreationRemote(accountCreationModule, buildAccountCreationSource(), GsonProxy.provideGson(vpnModule));
        }

        private ExternalPurchaseGateway buildLimitsSource() {
            return UserLimitsGatewayProxy.provideUserLimitsGateway(vpnModule, buildUserLimits(), GsonProxy.provideGson(vpnModule), buildVpnKeyStore(), (SdkConfig) configProvider.get());
        }

        /**
         * Combines a ConfigurationProvider over storeProvider's IpGeoConfiguration, an ApiRequest
         * over AuthService and an IpGeoUpdateFunction.
         */
        private FetchIpGeo buildConnectionFactory() {
            return new FetchIpGeo(buildTokenSource(), buildAuthRepository(), buildVpnConfig());
        }

        private ProtocolListRepository buildProtocolListRepository() {
            // Identical to buildServerListRepository except for the repository type and the error function.
            return new ProtocolListRepository(buildSessionSource(), buildRegistry(), new ProtocolErrorFunction());
        }

        private ServerListRepository buildServerListRepository() {
            return new ServerListRepository(buildSessionSource(), buildRegistry(), new ServerErrorFunction());
        }

        /**
         * Each call builds a new SubscriptionSource and asks AppModule.provideSubscriptionInfo
         * again; injectFields, buildServerList, buildDistanceCalculator and buildVpnConfig all
         * come through here.
         */
        private GeoInfo buildGeoInfo() {
            return SubscriptionInfoFactory.provideSubscriptionInfo(appModule, buildUserPreferences());
        }

        private SubscriptionSource buildUserPreferences() {
            return new SubscriptionSource((SharedPreferences) sharedPreferencesProvider.get());
        }

        private ConfigurationProvider buildTokenSource() {
            // storeProvider is memoized, so every ConfigurationProvider built here wraps the same
            // IpGeoConfiguration.
            return new ConfigurationProvider((IpGeoConfiguration) storeProvider.get());
        }

        private ConfigurationProvider buildSessionSource() {
            // requestParamsProvider must yield RequestParams here and in ApiClientFactory.
            return new ConfigurationProvider((RequestParams) requestParamsProvider.get());
        }

        /**
         * Builds a new PopJoinDao per call, whereas sourceProvider in initialize builds GetPops
         * from interceptorProvider.
         */
        private GetPops buildRegionApi() {
            return new GetPops((DatabaseProvider) serverApiProvider.get(), buildPopJoinDao());
        }

        /**
         * Order matters: each factory receives provider objects, not their values, when it is
         * created, so a field must be assigned before the line that passes it on, or the factory
         * would keep null.
         */
        private void initialize(final AppModule appModule, final AuthExecutorProvider networkModule, final UserLimitsModule vpnModule, final WireGuardModule sdkModule, final AccountCreationModule accountCreationModule) {
            // Memoized, so one RequestParams is shared by storeFactoryProvider, apiClientProvider,
            // settingsProvider, profileRepositoryProvider and buildSessionSource.
            this.requestParamsProvider = DoubleCheck.provider(WireGuardConfigurationFactory.create(appModule));
            this.storeFactoryProvider = ConfigurationProviderFactory.create(requestParamsProvider);
            // The single memoized SharedPreferences; every preferences-based source in this
            // component, both here and in the build* helpers, reads through this provider.
            this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModule));
            this.preferencesStoreProvider = ProfileSourceFactory.create(sharedPreferencesProvider);
            // Memoized device store; injectFields casts its value to DeviceInfo, and
            // accountStoreProvider, profileRepositoryProvider and networkProvider get this same
            // provider.
            this.userStoreProvider = DoubleCheck.provider(ProfileStoreFactory.create(appModule, preferencesStoreProvider));
            this.accountStoreProvider = LoginRequestManagerFactory.create(storeFactoryProvider, userStoreProvider);
            // requestParamsProvider serves as the token source, so its value is cast to
            // RequestParams on each client creation.
            this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, requestParamsProvider));
            this.contextProvider = ContextFactory.create(appModule);
            // Not memoized itself, but every AuthService it yields wraps the single client from
            // apiClientProvider; tokenRepositoryProvider built from it feeds login, logout and
            // FetchIpGeo.
            this.authRepositoryProvider = AuthServiceFactory.create(apiClientProvider);
            this.tokenRepositoryProvider = AuthClientFactory.create(authRepositoryProvider);
            this.vpnConnectionProvider = LoginCallFactory.create(tokenRepositoryProvider, LoginErrorFunctionFactory.create());
            this.authSourceProvider = AuthSourceFactory.create(contextProvider, sharedPreferencesProvider);
            this.authInfoProvider = AuthInfoFactory.create(appModule, authSourceProvider);
            this.tokenPreferencesProvider = AccountKeyFactory.create(sharedPreferencesProvider);
            this.accountSessionProvider = AccountSessionFactory.create(appModule, tokenPreferencesProvider);
            this.loginResultHandlerProvider = LoginResultHandlerFactory.create(authInfoProvider, accountSessionProvider);
            this.vpnRequestProvider = LogoutCallFactory.create(tokenRepositoryProvider, LogoutErrorFunctionFactory.create());
            // Memoized, so every VpnManager injected by this component shares one AuthRepository
            // built from these four providers.
            this.connectionFactoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(accountStoreProvider, vpnConnectionProvider, loginResultHandlerProvider, vpnRequestProvider));
            this.databaseConfigProvider = DoubleCheck.provider(TunnelSettingsFactory.create(appModule));
            this.migrationRunnerProvider = NotifierFactory.create(appModule);
            // Memoized DatabaseProvider; every server, protocol and pop query and updater in this
            // component reads this one instance.
            this.serverApiProvider = DoubleCheck.provider(TunnelManagerFactory.create(appModule, contextProvider, databaseConfigProvider, migrationRunnerProvider));
            // These factories take ServerDaoModule.getInstance() rather than the new ServerDao
            // objects that the build* helpers create.
            this.jsonProvider = ServerRepositoryProvider.of(ServerDaoModule.getInstance());
            this.serverSourceProvider = GetServersFactory.create(serverApiProvider, jsonProvider, ServerDaoModule.getInstance());
            this.pingRequestProvider = MergePlanFactory.create(ServerDaoModule.getInstance(), serverApiProvider);
            this.locationRepositoryProvider = ServerUpdaterFactory.create(serverApiProvider, pingRequestProvider, ServerDaoModule.getInstance());
            this.connectionRepositoryProvider = ServerSyncFactory.create();
            this.regionApiProvider = GetProtocolsFactory.create(serverApiProvider, ProtocolDaoFactory.getInstance());
            // Memoized SdkConfig, shared by settingsProvider, the limits and account-creation
            // helpers and injectFields.
            this.configProvider = DoubleCheck.provider(SdkConfigFactory.create(appModule));
            this.settingsProvider = WireGuardEndpointFactory.create(sdkModule, requestParamsProvider, configProvider);
            this.profileRepositoryProvider = ConnectionCreatorFactory.create(regionApiProvider, userStoreProvider, settingsProvider, authInfoProvider, requestParamsProvider);
            this.interceptorProvider = PopJoinDaoFactory.of(PopDaoFactory.getInstance());
            this.sourceProvider = GetPopsFactory.create(serverApiProvider, interceptorProvider);
            this.locationProvider = ServerListLoaderFactory.create(sourceProvider);
            this.preferenceKeysProvider = SubscriptionSourceFactory.create(sharedPreferencesProvider);
            this.pathProvider = SubscriptionInfoFactory.create(appModule, preferenceKeysProvider);
            this.storeProvider = DoubleCheck.provider(AnalyticsFactory.create(appModule));
            this.storeSourceProvider = ConfigurationProviderFactory.create(storeProvider);
            this.pingerProvider = SaveGeoInfoFactory.create(pathProvider);
            this.tokenStoreProvider = FetchIpGeoFactory.create(storeSourceProvider, tokenRepositoryProvider, pingerProvider);
            this.networkStoreProvider = GeoInfoUpdaterFactory.create(pathProvider, tokenStoreProvider);
            // Memoized, so every VpnManager receives the same VpnController.
            this.connectionProvider = DoubleCheck.provider(VpnControllerFactory.create(contextProvider, connectionRepositoryProvider, profileRepositoryProvider, locationProvider, networkStoreProvider));
            this.vpnKeyProvider = ProcessPlanFactory.create(PopDaoFactory.getInstance(), serverApiProvider);
            this.networkProvider = PopsUpdaterFactory.create(vpnKeyProvider, serverApiProvider, PopDaoFactory.getInstance(), userStoreProvider);
            this.tokenProvider = BatchPlanFactory.create(ProtocolDaoFactory.getInstance(), serverApiProvider);
            this.gsonProvider = ProtocolUpdaterFactory.create(tokenProvider);
            this.pingProvider = FlowBuilderFactory.create(serverApiProvider, ServerProtocolDaoFactory.getInstance());
            this.locationMapperProvider = CapacityUpdaterFactory.create(pingProvider);
        }

        /**
         * Four values are shared across calls because their providers are memoized:
         * AuthRepository, VpnController, DeviceInfo and SdkConfig. The other eleven are built new
         * for each call, and each inject call gets its own object.
         */
        private VpnManager injectFields(VpnManager instance) {
            VpnManagerInjector.injectAuthRepository(instance, (AuthRepository) connectionFactoryProvider.get());
            VpnManagerInjector.injectVpnController(instance, (VpnController) connectionProvider.get());
            VpnManagerInjector.injectUpdateActions(instance, buildUpdateActions());
            VpnManagerInjector.injectGetPops(instance, buildRegionApi());
            VpnManagerInjector.injectGetServers(instance, buildServerClient());
            VpnManagerInjector.injectGetProtocols(instance, buildServerSource());
            VpnManagerInjector.injectGeoServerList(instance, buildServerList());
            VpnManagerInjector.injectAuthSource(instance, buildPreferencesStore());
            VpnManagerInjector.injectAccountSession(instance, buildDeviceRepository());
            VpnManagerInjector.injectFetchIpGeo(instance, buildConnectionFactory());
            VpnManagerInjector.injectGeoInfo(instance, buildGeoInfo());
            VpnManagerInjector.injectDeviceInfo(instance, (DeviceInfo) userStoreProvider.get());
            VpnManagerInjector.injectPurchaseContract(instance, buildPurchaseContract());
            VpnManagerInjector.injectConnectionRepository(instance, buildCreationGateway());
            VpnManagerInjector.injectSdkConfig(instance, (SdkConfig) configProvider.get());
            return instance;
        }

        @Override
        public void onEvent(VpnManager vpnManager) {
            // The VpnManager is filled in place; injectFields returns that same instance, so its
            // return value is not needed here.
            injectFields(vpnManager);
        }
    }
}
