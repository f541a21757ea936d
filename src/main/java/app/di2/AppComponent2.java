/*
 * Builds the object graph for the app: a Builder gathers six modules, AppComponentImpl turns them
 * into providers in a fixed order inside initialize, and its inject methods push finished objects
 * into the application, two workers and a receiver. Several bindings exist twice, once as a
 * provider field and once as a private provide method that calls the same factory directly on each
 * use. activityFactory hands out a SubcomponentFactoryImpl, which reads the app-level providers
 * through static accessors to build per-screen presenter providers. SubcomponentImpl then fills
 * each activity or fragment with its presenter and, for six of the eight screens, a navigator
 * built from the ActivityModule.
 */
package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

import app.di.runtime.DoubleCheck;
import app.di.runtime.Preconditions;
import javax.inject.Provider;

import app.di3.ActivityContextFactory;
import app.di3.ActivityModule;
import app.di3.AboutViewModelFactory;
import app.di3.AppModule;
import app.di3.AppSessionFactory;
import app.di3.ApplicationFactory;
import app.di3.AuthTokenSourceFactory;
import app.di3.ClientFactory;
import app.di3.ClientStoreFactory;
import app.di3.ConnectionManagerFactory;
import app.di3.ConnectionStateFactory;
import app.di3.ConnectivityManagerFactory;
import app.di3.ContactViewModelFactory;
import app.di3.CredentialPreferencesFactory;
import app.di3.CryptoFactory;
import app.di3.DataModule;
import app.di3.DataReaderFactory;
import app.di3.DataSourceFactory;
import app.di3.FeatureNavigatorFactory;
import app.di3.FetcherFactory;
import app.di3.GsonFactory;
import app.di3.HomeViewModelFactory;
import app.di3.LocalCacheFactory;
import app.di3.LocalCredentialStoreFactory;
import app.di3.LocalStorageModule;
import app.di3.LoginViewModelFactory;
import app.di3.NetworkModule;
import app.di3.NetworkModuleFactory;
import app.di3.NotificationHelperFactory;
import app.di3.PlainGsonFactory;
import app.di3.PreferencesModule;
import app.di3.RemoteSourceFactory;
import app.di3.RemoteStoreFactory;
import app.di3.RepositoryModule;
import app.di3.SecureCredentialStoreFactory;
import app.di3.ServersViewModelFactory;
import app.di3.ServiceHelperFactory;
import app.di3.SessionReaderFactory;
import app.di3.SessionStoreFactory;
import app.di3.SettingsRepositoryFactory;
import app.di3.SettingsStoreFactory;
import app.di3.SharedPreferencesFactory;
import app.di3.SplashViewModelFactory;
import app.di3.StorageModule;
import app.di3.SyncManagerFactory;
import app.di3.SystemServicesModule;
import app.di3.TrackerFactory;
import app.di3.ViewModelFactory;
import app.di3.ViewModelModule;
import app.di3.ViewModelStoreFactory;
import app.di3.VpnConnectionFactory;
import app.di3.VpnConnectorFactory;
import app.di3.VpnProfileFactory;
import app.di3.WeakCredentialStoreFactory;
import app.injection2.ServersRefreshWorkerInjector;
import app.injection2.TokenRefreshWorkerInjector;
import app.locationlist.LocationListFragment;
import app.locationlist.LocationListInjector;
import app.locationlist.LocationListPresenter;
import app.mvp.MvpActivity_MembersInjector;
import app.mvp.MvpFragment_MembersInjector;
import app.mvp.MvpPreferenceFragment_MembersInjector;
import app.presenter.LicensesContract;
import app.presenter.LicensesFragment;
import app.presenter.PresenterMembersInjector;
import app.servers.ServerRepository;
import app.settings.GeneralSettingsFragment;
import app.settings.SettingsInjector;
import app.settings.SettingsPresenter;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ProtocolConnector;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;
import app.vpn.repository.VpnConnectionController;
import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import splash.SplashActivityInjector;
import app.sync.SyncManager;
import app.auth.AuthenticationService;
import support.ContactSupportPresenter;
import navigation.FeatureNavigator;
import app.remote.RemoteStore;
import app.notification.NotificationHelper;
import app.notification.ServiceHelper;
import core.ApplicationInjector;
import app.connection.ConnectionManager;
import licenses.LicensesInputLocator;
import settings.ServerSettingsRepository;
import vpn.autoconnect.MainPresenter;
import vpn.connection.VpnConnection;
import vpn.facade.AuthTokenSource;
import vpn.receiver.VpnReceiverMembersInjector;
import about.AboutActivityInjector;
import about.AboutPresenter;
import androidx.work.WorkManager;
import login.LoginActivityInjector;
import login.LoginPresenter;

// Wires the application-wide bindings and the activity-scoped subcomponent.
public abstract class AppComponent2 {
    /**
     * Entry point for building the component; each call gives a new, empty Builder, and appModule
     * is the only module a caller must set before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules for AppComponentImpl. Only appModule has a setter, and the other five
     * fields are private to this class, so build always fills them with fresh default instances on
     * its first call.
     */
    public static final class Builder {
        private AppModule appModule;
        /**
         * Field names here do not follow the declared types (this one holds a StorageModule); go
         * by the type when tracing which module reaches which constructor parameter.
         */
        private StorageModule networkModule;
        private ViewModelModule serviceModule;
        private DataModule vpnModule;
        private LocalStorageModule storageModule;
        private NetworkModule authModule;

        /**
         * Stores the module after Preconditions.checkNotNull and returns this, so calls chain as
         * builder().appModule(m).build().
         */
        public Builder appModule(AppModule providesAppModule) {
            appModule = Preconditions.checkNotNull(providesAppModule);
            return this;
        }

        public AppComponent build() {
            // appModule has no default, so it is the one requirement checked before any default
            // module is created.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Each default is created only while its field is still null, so a second build on the
            // same Builder reuses the five modules made by the first call and yields a component
            // sharing those module objects.
            if (networkModule == null) {
                networkModule = new StorageModule();
            }
            if (serviceModule == null) {
                serviceModule = new ViewModelModule();
            }
            if (vpnModule == null) {
                vpnModule = new DataModule();
            }
            if (storageModule == null) {
                storageModule = new LocalStorageModule();
            }
            if (authModule == null) {
                authModule = new NetworkModule();
            }
            // The six arguments line up by type with the AppComponentImpl constructor: AppModule,
            // StorageModule, ViewModelModule, DataModule, LocalStorageModule, NetworkModule.
            return new AppComponentImpl(appModule, networkModule, serviceModule, vpnModule,
                    storageModule, authModule);
        }

        /**
         * Private so that builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Holds the app-level graph. Provider fields are assigned once, in initialize during
     * construction, and later read by the inject methods and by SubcomponentFactoryImpl through
     * the static accessors; the private provide methods instead call the factories anew on every
     * use.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Self reference handed to each SubcomponentFactoryImpl in activityFactory.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Every Provider field below is null until initialize assigns it; each is written once and
         * not reassigned afterwards.
         */
        private Provider clientProvider;
        private Provider vpnKeys;
        private Provider keyStore;
        private Provider configHolder;
        private Provider serverRepo;
        private Provider applicationProvider;
        private Provider encryptedPrefsProvider;
        private Provider encryptedPrefsFactory;
        private Provider accountStore;
        private Provider defaultPrefs;
        private Provider deviceIdFactory;
        private Provider settingsStore;
        private Provider vpnStateStore;
        private Provider tokenSource;
        private Provider scheduler;
        private Provider serverListSource;
        private Provider vpnServerSource;
        private Provider authenticationServiceProvider;
        private Provider userSource;
        private Provider serverSettingsRepositoryProvider;
        private Provider vpnConnectionProvider;
        private Provider networkModuleProvider;
        private Provider appHandlerProvider;
        private Provider connectionStateProvider;
        private Provider remoteStoreProvider;
        private Provider serverRepositoryProvider;
        private Provider connectionEventBusProvider;
        private Provider supportRequestProvider;
        private Provider permissionStateProvider;
        private Provider connectivityManagerProvider;
        private Provider networkMonitorProvider;
        private Provider logDelegateProvider;
        private Provider keyProvider;
        private Provider fetcherProvider;
        /**
         * Module fields read by the private provide methods. The ViewModelModule is not kept; only
         * initialize uses it, through its parameter.
         */
        private final AppModule appModule;
        private final StorageModule serviceModule;
        private final NetworkModule vpnModule;
        private final LocalStorageModule storageModule;
        private final DataModule sessionModule;

        /**
         * Stores four of the modules and then builds every provider. Parameter and field names
         * differ: the NetworkModule goes into vpnModule, the DataModule into sessionModule and the
         * StorageModule into serviceModule.
         */
        private AppComponentImpl(AppModule providesAppModule, StorageModule providesServiceModule,
                                 ViewModelModule providesVpnModule,
                                 DataModule providesSessionModule,
                                 LocalStorageModule providesStorageModule,
                                 NetworkModule providesAuthModule) {

            this.storageModule = providesStorageModule;
            this.appModule = providesAppModule;
            this.serviceModule = providesServiceModule;
            this.vpnModule = providesAuthModule;
            this.sessionModule = providesSessionModule;
            // Runs last so the graph is complete when the constructor returns; no provide method
            // or accessor can be reached before this point.
            initialize(providesAppModule, providesServiceModule, providesVpnModule,
                    providesSessionModule, providesStorageModule, providesAuthModule);
        }

        @Override
        public SubcomponentFactory activityFactory() {
            // A new SubcomponentFactoryImpl per call, each running its own initialize, so two
            // calls yield two separate sets of presenter providers; subcomponents created from one
            // factory share that factory's set.
            return new SubcomponentFactoryImpl(appComponentImpl);
        }

        @Override
        public void injectApplication(ConsumerApplication consumerApplication) {
            injectApplicationMembers(consumerApplication);
        }

        @Override
        public void injectServersWorker(ServersRefreshWorker serversRefreshWorker) {
            injectServersWorkerMembers(serversRefreshWorker);
        }

        @Override
        public void injectVpnReceiver(VpnReceiver vpnReceiver) {
            injectVpnReceiverMembers(vpnReceiver);
        }

        @Override
        public void injectTokenWorker(TokenRefreshWorker tokenRefreshWorker) {
            injectTokenWorkerMembers(tokenRefreshWorker);
        }

        private ConsumerApplication injectApplicationMembers(
                ConsumerApplication consumerApplicationParam) {
            // Two members are filled: a LicensesInputLocator that provideTracker builds fresh for
            // this call, and the ConnectionManager taken from appHandlerProvider; the cast throws
            // ClassCastException if that provider yields another type.
            ApplicationInjector.injectLicensesInputLocator(consumerApplicationParam, provideTracker());
            ApplicationInjector.injectConnectionManager(consumerApplicationParam,
                    ((ConnectionManager) (appHandlerProvider.get())));
            return consumerApplicationParam;
        }

        private ServersRefreshWorker injectServersWorkerMembers(
                ServersRefreshWorker serversRefreshWorkerParam) {
            // The repository comes from provideServerMap, which builds it fresh rather than going
            // through serverRepositoryProvider.
            ServersRefreshWorkerInjector
                    .injectWorkerRepository(serversRefreshWorkerParam, provideServerMap());
            return serversRefreshWorkerParam;
        }

        private TokenRefreshWorker injectTokenWorkerMembers(
                TokenRefreshWorker tokenRefreshWorkerParam) {
            // Three members, each from its own provide call. Every provide call rebuilds its whole
            // chain, so provideServerRepo runs twice for this worker, once directly here and once
            // inside provideVpnConnector, and the two results come from separate DataSourceFactory
            // calls.
            TokenRefreshWorkerInjector
                    .injectTokenClient(tokenRefreshWorkerParam, provideServerRepo());
            TokenRefreshWorkerInjector
                    .injectTokenStore(tokenRefreshWorkerParam, provideVpnManagerImpl());
            TokenRefreshWorkerInjector
                    .injectTokenListener(tokenRefreshWorkerParam, provideVpnConnector());
            return tokenRefreshWorkerParam;
        }

        private VpnReceiver injectVpnReceiverMembers(VpnReceiver vpnReceiverParam) {
            // Same provideVpnConnector path as the token worker's listener, built anew for this
            // receiver.
            VpnReceiverMembersInjector.injectDependency(vpnReceiverParam, provideVpnConnector());
            return vpnReceiverParam;
        }

        private LicensesInputLocator provideTracker() {
            // CryptoFactory.create is handed appModule and its result goes to TrackerFactory with
            // the LocalStorageModule; no provider field holds this binding.
            return TrackerFactory.create(storageModule, CryptoFactory.create(appModule));
        }

        private SharedPreferences provideEncryptedPrefs() {
            // Reads applicationProvider, which initialize sets during construction, so this only
            // works after the constructor has returned; the cast assumes the provider yields an
            // Application.
            return CredentialPreferencesFactory
                    .provideCredentialPreferences(sessionModule,
                            ((Application) (applicationProvider.get())));
        }

        private SharedPreferences provideSharedPrefs() {
            // Default preferences used by both provideSettingsStore and provideVpnStateStore; each
            // of those calls this again, so they receive results of separate calls.
            return PreferencesModule
                    .providePreferences(appModule, ((Application) (applicationProvider.get())));
        }

        /**
         * Same inputs as serverRepositoryProvider in initialize; keep both in step when changing
         * either.
         */
        private ServerRepository provideServerMap() {
            // Reaches the session reader through provideVpnServerSource, which in turn reads
            // clientProvider and scheduler.
            return DataReaderFactory.provideDataReader(serviceModule, provideVpnServerSource());
        }

        private ServerSettingsRepository provideUserDataRepo() {
            // Combines three sources: the local and secure credential stores, both built over the
            // default preferences, and the client store from provideUserSource.
            return SettingsRepositoryFactory
                    .provideSettingsRepository(serviceModule, provideSettingsStore(),
                            provideVpnStateStore(), provideUserSource());
        }

        /**
         * Mirrors authenticationServiceProvider in initialize; argument order must match the
         * factory's parameter order there too.
         */
        private AuthenticationService provideServerRepo() {
            // One call here runs six argument chains, WeakCredentialStoreFactory,
            // LocalCredentialStoreFactory, SecureCredentialStoreFactory and three client-based
            // factories, plus the preferences and Gson factories beneath them.
            return DataSourceFactory
                    .provideDataSource(serviceModule, provideAccountStore(), provideSettingsStore(),
                            provideVpnStateStore(), provideTokenSource(),
                            provideServerListSource(), provideVpnServerSource());
        }

        private RemoteStore provideVpnManagerImpl() {
            // Pairs the weak credential store with the session store, matching remoteStoreProvider
            // built in initialize.
            return RemoteStoreFactory
                    .provideRemoteStore(serviceModule, provideAccountStore(),
                            provideServerListSource());
        }

        private NotificationHelper provideKeyStore() {
            // The notification manager comes straight from SystemServicesModule, as configHolder
            // feeds keyStore in initialize.
            return NotificationHelperFactory.provideNotificationHelper(appModule,
                    SystemServicesModule.provideNotificationManager(appModule));
        }

        private ServiceHelper provideKeyProvider() {
            // Wraps provideKeyStore, so each call also builds a new notification helper;
            // counterpart of vpnKeys.
            return ServiceHelperFactory.provideServiceHelper(appModule, provideKeyStore());
        }

        /**
         * Direct counterpart of vpnConnectionProvider in initialize: settings store, data source,
         * settings repository.
         */
        private vpn.connection.VpnConnection provideVpnConnector() {
            // The first argument comes from provideServerRepoSource, the same SettingsStoreFactory
            // binding that the serverRepo field holds.
            return VpnConnectionFactory
                    .provideVpnConnection(serviceModule, provideServerRepoSource(),
                            provideServerRepo(), provideUserDataRepo());
        }

        // Accessors used by the activity-scoped factory.
        static Provider getApplicationProvider(AppComponentImpl appComponentImpl) {
            // These accessors return the fields as they are; SubcomponentFactoryImpl calls them
            // only after this component's constructor finished, so initialize has assigned each
            // one by then.
            return appComponentImpl.applicationProvider;
        }

        static Provider getConnectionEventBusProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.connectionEventBusProvider;
        }

        static Provider getServerRepositoryProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.serverRepositoryProvider;
        }

        static Provider getAuthenticationServiceProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.authenticationServiceProvider;
        }

        static Provider getRemoteStoreProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.remoteStoreProvider;
        }

        static Provider getLogDelegateProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.logDelegateProvider;
        }

        static Provider getPermissionStateProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.permissionStateProvider;
        }

        static Provider getNetworkModuleProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.networkModuleProvider;
        }

        static Provider getVpnConnectionProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.vpnConnectionProvider;
        }

        static Provider getSupportRequestProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.supportRequestProvider;
        }

        static Provider getServerSettingsRepositoryProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.serverSettingsRepositoryProvider;
        }

        static Provider getConnectionStateProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.connectionStateProvider;
        }

        private LocalCredentialStore provideSettingsStore() {
            // Local credential store over the default preferences with the Gson from GsonFactory;
            // counterpart of settingsStore.
            return LocalCredentialStoreFactory
                    .provideLocalCredentialStore(sessionModule,
                            ((Application) (applicationProvider.get())), provideSharedPrefs(),
                            GsonFactory.provideGson(sessionModule));
        }

        private WeakCredentialStore provideAccountStore() {
            // Weak credential store over the preferences from provideEncryptedPrefs with plain
            // Gson; counterpart of accountStore.
            return WeakCredentialStoreFactory
                    .provideWeakCredentialStore(sessionModule,
                            ((Application) (applicationProvider.get())), provideEncryptedPrefs(),
                            PlainGsonFactory
                                    .providePlainGson(sessionModule));
        }

        private AccountRepository provideTokenSource() {
            // Casts clientProvider.get() to AuthTokenSource; the same cast appears in every
            // client-based provide method below, so all of them assume the ClientFactory binding
            // has that type.
            return AuthTokenSourceFactory
                    .provideAuthTokenSource(vpnModule, ((AuthTokenSource) (clientProvider.get())));
        }

        private SessionRepository provideServerListSource() {
            // Needs both the client and the WorkManager from scheduler; the same two inputs feed
            // provideVpnServerSource.
            return SessionStoreFactory
                    .provideSessionStore(vpnModule, ((AuthTokenSource) (clientProvider.get())),
                            ((WorkManager) (scheduler.get())));
        }

        private ServiceStatusSource provideVpnServerSource() {
            return SessionReaderFactory
                    .provideSessionReader(vpnModule, ((AuthTokenSource) (clientProvider.get())),
                            ((WorkManager) (scheduler.get())));
        }

        private ProtocolConnector provideUserSource() {
            // Client store over the same client; provideUserDataRepo is its only caller.
            return ClientStoreFactory
                    .provideClientStore(vpnModule, ((AuthTokenSource) (clientProvider.get())));
        }

        private VpnConnectionController provideServerRepoSource() {
            // Adds provideKeyProvider's service helper to the client, matching serverRepo built
            // from clientProvider and vpnKeys.
            return SettingsStoreFactory
                    .provideSettingsStore(vpnModule, ((AuthTokenSource) (clientProvider.get())),
                            provideKeyProvider());
        }

        private SecureCredentialStore provideVpnStateStore() {
            // Same inputs as provideSettingsStore except it takes plain Gson; counterpart of
            // vpnStateStore.
            return SecureCredentialStoreFactory
                    .provideSecureCredentialStore(sessionModule,
                            ((Application) (applicationProvider.get())), provideSharedPrefs(),
                            PlainGsonFactory
                                    .providePlainGson(sessionModule));
        }

        /**
         * Assigns every provider field in dependency order. Java evaluates each argument list left
         * to right, and a field read before its assignment is still null, so a provider must come
         * after every field it takes. Several fields are assigned inside argument lists, which is
         * where they first become non-null.
         */
        private void initialize(final AppModule providesAppModule,
                                final StorageModule providesServiceModule,
                                final ViewModelModule providesVpnModule,
                                final DataModule providesSessionModule,
                                final LocalStorageModule providesStorageModule,
                                final NetworkModule providesAuthModule) {
            // Placed first because five factories below take clientProvider: serverRepo,
            // tokenSource, serverListSource, vpnServerSource and userSource.
            this.clientProvider = DoubleCheck.memoizeScoped(ClientFactory.create(providesAppModule));
            // The nested assignments run innermost first: configHolder is set, then keyStore from
            // it, then vpnKeys from keyStore, so all three are ready when serverRepo and
            // appHandlerProvider read them.
            this.vpnKeys = ServiceHelperFactory.create(
                    providesAppModule,
                    this.keyStore = NotificationHelperFactory.create(providesAppModule,
                            this.configHolder = SystemServicesModule.create(providesAppModule)));
            this.serverRepo = SettingsStoreFactory.create(providesAuthModule, this.clientProvider,
                    this.vpnKeys);
            // applicationProvider is first assigned here, inside this argument list; every later
            // use in this method, starting with accountStore, relies on that.
            this.encryptedPrefsProvider = CredentialPreferencesFactory.create(providesSessionModule,
                    this.applicationProvider = DoubleCheck.memoizeScoped(
                            ApplicationFactory.create(providesAppModule)));
            // Plain Gson provider shared by accountStore and vpnStateStore.
            this.encryptedPrefsFactory = PlainGsonFactory.create(providesSessionModule);
            // Order matches provideAccountStore: application, credential preferences, plain Gson.
            this.accountStore = WeakCredentialStoreFactory.create(providesSessionModule,
                    this.applicationProvider, this.encryptedPrefsProvider,
                    this.encryptedPrefsFactory);
            this.defaultPrefs = PreferencesModule.create(providesAppModule,
                    this.applicationProvider);
            // deviceIdFactory holds the GsonFactory provider and is assigned inline; settingsStore
            // is its only reader in this method.
            this.settingsStore = LocalCredentialStoreFactory.create(providesSessionModule,
                    this.applicationProvider, this.defaultPrefs,
                    this.deviceIdFactory = GsonFactory.create(providesSessionModule));
            // Takes the same default preferences as settingsStore but the plain Gson provider.
            this.vpnStateStore = SecureCredentialStoreFactory.create(providesSessionModule,
                    this.applicationProvider, this.defaultPrefs, this.encryptedPrefsFactory);
            this.tokenSource = AuthTokenSourceFactory.create(providesAuthModule, this.clientProvider);
            // scheduler is assigned inside this call, so vpnServerSource on the next statement can
            // read it; placing vpnServerSource above this line would hand its factory a null.
            this.serverListSource = SessionStoreFactory.create(providesAuthModule, this.clientProvider,
                    this.scheduler = DoubleCheck.memoizeScoped(
                            AppSessionFactory.create(providesAppModule, this.applicationProvider)));
            this.vpnServerSource = SessionReaderFactory
                    .create(providesAuthModule, this.clientProvider, this.scheduler);
            // All six inputs are assigned above this point: accountStore, settingsStore,
            // vpnStateStore, tokenSource, serverListSource, vpnServerSource.
            this.authenticationServiceProvider = DataSourceFactory
                    .create(providesServiceModule, this.accountStore, this.settingsStore,
                            this.vpnStateStore, this.tokenSource, this.serverListSource,
                            this.vpnServerSource);
            this.userSource = ClientStoreFactory.create(providesAuthModule, this.clientProvider);
            // Needs userSource from the statement just above, so that assignment must stay ahead
            // of this one.
            this.serverSettingsRepositoryProvider = SettingsRepositoryFactory
                    .create(providesServiceModule, this.settingsStore, this.vpnStateStore,
                            this.userSource);
            // Depends on serverRepo, authenticationServiceProvider and
            // serverSettingsRepositoryProvider, so it cannot move above them.
            this.vpnConnectionProvider = VpnConnectionFactory
                    .create(providesServiceModule, this.serverRepo, this.authenticationServiceProvider,
                            this.serverSettingsRepositoryProvider);
            // Built from appModule only; it must precede appHandlerProvider, and seven of the
            // eight presenter providers in SubcomponentFactoryImpl read it.
            this.networkModuleProvider = NetworkModuleFactory.create(providesAppModule);
            // Needs vpnConnectionProvider, networkModuleProvider and the three providers set at the
            // top of this method.
            this.appHandlerProvider = DoubleCheck.memoizeScoped(
                    ConnectionManagerFactory.create(providesAppModule, this.vpnConnectionProvider,
                            this.networkModuleProvider, this.configHolder, this.keyStore,
                            this.vpnKeys));
            // Application and default preferences only; read later by the splash and home
            // presenter providers.
            this.connectionStateProvider = ConnectionStateFactory
                    .create(providesAppModule, this.applicationProvider, this.defaultPrefs);
            this.remoteStoreProvider = RemoteStoreFactory
                    .create(providesServiceModule, this.accountStore, this.serverListSource);
            // Counterpart of provideServerMap; both take the session reader.
            this.serverRepositoryProvider = DataReaderFactory.create(providesServiceModule, this.vpnServerSource);
            // Depends on appModule alone, so nothing above constrains its place.
            this.connectionEventBusProvider = DoubleCheck.memoizeScoped(
                    SharedPreferencesFactory.create(providesAppModule));
            // fetcherProvider is assigned inline from the NetworkModule and the application and
            // passed straight into the ViewModelModule factory as its only dependency.
            this.permissionStateProvider = ViewModelFactory.create(providesVpnModule,
                    this.fetcherProvider = FetcherFactory
                            .create(providesAuthModule, this.applicationProvider));
            // connectivityManagerProvider and networkMonitorProvider are both read by
            // logDelegateProvider and supportRequestProvider, so they sit before those two.
            this.connectivityManagerProvider = ConnectivityManagerFactory.create(providesAppModule);
            this.networkMonitorProvider = RemoteSourceFactory
                    .create(providesAuthModule, this.applicationProvider);
            // Five inputs, all assigned earlier: connectivity manager, application, network
            // monitor, secure and weak credential stores.
            this.logDelegateProvider = VpnProfileFactory
                    .create(providesVpnModule, this.connectivityManagerProvider,
                            this.applicationProvider, this.networkMonitorProvider,
                            this.vpnStateStore, this.accountStore);
            // supportRequestProvider is the only reader of keyProvider.
            this.keyProvider = LocalCacheFactory.create(providesAuthModule, this.applicationProvider);
            // Last assignment; nothing in this method reads it, only the contact-support presenter
            // provider in SubcomponentFactoryImpl does.
            this.supportRequestProvider = VpnConnectorFactory
                    .create(providesVpnModule, this.applicationProvider,
                            this.connectivityManagerProvider, this.networkMonitorProvider,
                            this.keyProvider, this.vpnStateStore, this.accountStore);
        }
    }

    /**
     * Per-factory state: one RepositoryModule and eight presenter providers built from the
     * app-level providers. create can be called many times, and each SubcomponentImpl it returns
     * reads the same provider fields of this instance.
     */
    private static final class SubcomponentFactoryImpl implements SubcomponentFactory {
        private final SubcomponentFactoryImpl subcomponentImpl = this;
        private Provider viewModelStoreProvider;
        private Provider aboutViewModelProvider;
        private Provider serversViewModelProvider;
        private Provider homeViewModelProvider;
        private Provider splashViewModelProvider;
        private Provider contactViewModelProvider;
        private Provider loginViewModelProvider;
        private Provider authViewModelProvider;
        private final AppComponentImpl appComponent;
        /**
         * Created here rather than supplied, so every factory instance has its own
         * RepositoryModule.
         */
        private final RepositoryModule subcomponentModule;

        private SubcomponentFactoryImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            this.subcomponentModule = new RepositoryModule();
            // Runs in the constructor, so the presenter providers exist before create can be
            // called.
            initialize();
        }

        @Override
        public ActivityComponent create(ActivityModule activityRetainedModule) {
            // The module is checked before the subcomponent is built; it is stored as given and
            // used only when provideNavigator runs during an injection.
            Preconditions.checkNotNull(activityRetainedModule);
            return new SubcomponentImpl(appComponent, subcomponentImpl, activityRetainedModule);
        }

        static Provider getViewModelStoreProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            // Static accessors used by SubcomponentImpl; each returns its field unchanged.
            return subcomponentFactoryImpl.viewModelStoreProvider;
        }

        static Provider getAboutViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.aboutViewModelProvider;
        }

        static Provider getServersViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.serversViewModelProvider;
        }

        static Provider getHomeViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.homeViewModelProvider;
        }

        static Provider getSplashViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.splashViewModelProvider;
        }

        static Provider getContactViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.contactViewModelProvider;
        }

        static Provider getLoginViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.loginViewModelProvider;
        }

        static Provider getAuthViewModelProvider(
                SubcomponentFactoryImpl subcomponentFactoryImpl) {
            return subcomponentFactoryImpl.authViewModelProvider;
        }

        private void initialize() {
            // Each presenter provider draws on app-level providers through AppComponentImpl's
            // static accessors and is wrapped with DoubleCheck.memoizeScoped. None of the eight
            // reads another, so their order here carries no dependency. This one is read as
            // SplashActivity's SyncManager presenter.
            this.authViewModelProvider = DoubleCheck
                    .memoizeScoped(SyncManagerFactory.create(subcomponentModule,
                            AppComponentImpl.getNetworkModuleProvider(appComponent),
                            AppComponentImpl.getAuthenticationServiceProvider(appComponent),
                            AppComponentImpl.getConnectionStateProvider(appComponent)));
            // Read by injectLoginMembers as the LoginPresenter.
            this.splashViewModelProvider = DoubleCheck
                    .memoizeScoped(SplashViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getNetworkModuleProvider(appComponent),
                            AppComponentImpl.getAuthenticationServiceProvider(appComponent)));
            // Widest set of inputs, seven app-level providers; read as HomeActivity's
            // MainPresenter.
            this.homeViewModelProvider = DoubleCheck
                    .memoizeScoped(HomeViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getNetworkModuleProvider(appComponent),
                            AppComponentImpl.getAuthenticationServiceProvider(appComponent),
                            AppComponentImpl.getRemoteStoreProvider(appComponent),
                            AppComponentImpl.getServerRepositoryProvider(appComponent),
                            AppComponentImpl.getServerSettingsRepositoryProvider(appComponent),
                            AppComponentImpl.getConnectionEventBusProvider(appComponent),
                            AppComponentImpl.getConnectionStateProvider(appComponent)));
            // Read as LicensesFragment's LicensesContract presenter.
            this.aboutViewModelProvider = DoubleCheck
                    .memoizeScoped(AboutViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getVpnConnectionProvider(appComponent),
                            AppComponentImpl.getNetworkModuleProvider(appComponent),
                            AppComponentImpl.getServerSettingsRepositoryProvider(appComponent),
                            AppComponentImpl.getConnectionEventBusProvider(appComponent),
                            AppComponentImpl.getPermissionStateProvider(appComponent)));
            // Read as LocationListFragment's presenter.
            this.contactViewModelProvider = DoubleCheck
                    .memoizeScoped(ContactViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getServerRepositoryProvider(appComponent),
                            AppComponentImpl.getServerSettingsRepositoryProvider(appComponent),
                            AppComponentImpl.getVpnConnectionProvider(appComponent),
                            AppComponentImpl.getConnectionEventBusProvider(appComponent),
                            AppComponentImpl.getNetworkModuleProvider(appComponent)));
            // Read as GeneralSettingsFragment's SettingsPresenter.
            this.loginViewModelProvider = DoubleCheck
                    .memoizeScoped(LoginViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getServerSettingsRepositoryProvider(appComponent),
                            AppComponentImpl.getVpnConnectionProvider(appComponent),
                            AppComponentImpl.getAuthenticationServiceProvider(appComponent),
                            AppComponentImpl.getNetworkModuleProvider(appComponent)));
            // The only provider with no app-level input; read as AboutActivity's presenter.
            this.viewModelStoreProvider = DoubleCheck
                    .memoizeScoped(ViewModelStoreFactory.create(subcomponentModule));
            // Read as ContactSupportActivity's presenter.
            this.serversViewModelProvider = DoubleCheck
                    .memoizeScoped(ServersViewModelFactory.create(subcomponentModule,
                            AppComponentImpl.getApplicationProvider(appComponent),
                            AppComponentImpl.getNetworkModuleProvider(appComponent),
                            AppComponentImpl.getLogDelegateProvider(appComponent),
                            AppComponentImpl.getSupportRequestProvider(appComponent)));
        }
    }

    /**
     * Performs member injection for one ActivityModule. It holds no providers of its own:
     * presenters come from the factory's shared providers and navigators are built per injection.
     */
    private static final class SubcomponentImpl implements ActivityComponent {
        private final SubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponent;
        private final SubcomponentFactoryImpl subcomponentFactoryImpl;
        private final ActivityModule activityModule;

        private SubcomponentImpl(AppComponentImpl appComponent,
                                 SubcomponentFactoryImpl subcomponentFactoryImpl,
                                 ActivityModule activityModule) {
            this.appComponent = appComponent;
            this.subcomponentFactoryImpl = subcomponentFactoryImpl;
            this.activityModule = activityModule;
        }

        @Override
        public void injectContactSupport(ContactSupportActivity contactSupportActivity) {
            injectContactSupportMembers(contactSupportActivity);
        }

        @Override
        public void injectSplash(SplashActivity splashActivity) {
            injectSplashMembers(splashActivity);
        }

        @Override
        public void injectFragment(LicensesFragment aboutFragment) {
            injectFragmentMembers(aboutFragment);
        }

        @Override
        public void injectLogin(LoginActivity loginActivity) {
            injectLoginMembers(loginActivity);
        }

        @Override
        public void injectAbout(AboutActivity aboutActivity) {
            injectAboutMembers(aboutActivity);
        }

        @Override
        public void injectWelcome(GeneralSettingsFragment settingsFragment) {
            injectWelcomeMembers(settingsFragment);
        }

        @Override
        public void injectServers(LocationListFragment serverListFragment) {
            injectServersMembers(serverListFragment);
        }

        @Override
        public void injectHome(HomeActivity mainActivity) {
            injectHomeMembers(mainActivity);
        }

        private FeatureNavigator provideNavigator() {
            // Builds a FeatureNavigator on each call from the activity context that
            // ActivityContextFactory derives from activityModule, so each injected screen asks for
            // its own.
            return FeatureNavigatorFactory
                    .create(activityModule, ActivityContextFactory.create(activityModule));
        }

        private AboutActivity injectAboutMembers(AboutActivity aboutActivityParam) {
            // Presenter from viewModelStoreProvider, cast to AboutPresenter; a binding of another
            // type fails here with ClassCastException.
            MvpActivity_MembersInjector.injectPresenter(aboutActivityParam,
                    ((AboutPresenter) (SubcomponentFactoryImpl
                            .getViewModelStoreProvider(subcomponentFactoryImpl).get())));
            AboutActivityInjector.injectNavigator(aboutActivityParam, provideNavigator());
            return aboutActivityParam;
        }

        private LicensesFragment injectFragmentMembers(LicensesFragment aboutFragment) {
            // LicensesFragment gets its presenter and then a navigator through the reporter
            // injector.
            MvpFragment_MembersInjector.injectPresenter(aboutFragment,
                    ((LicensesContract) (SubcomponentFactoryImpl
                            .getAboutViewModelProvider(subcomponentFactoryImpl).get())));
            PresenterMembersInjector.injectReporter(aboutFragment, provideNavigator());
            return aboutFragment;
        }

        private ContactSupportActivity injectContactSupportMembers(
                ContactSupportActivity contactSupportActivityParam) {
            // Only the presenter is injected for this screen; no navigator.
            MvpActivity_MembersInjector.injectPresenter(contactSupportActivityParam,
                    ((ContactSupportPresenter) (SubcomponentFactoryImpl
                            .getServersViewModelProvider(subcomponentFactoryImpl).get())));
            return contactSupportActivityParam;
        }

        private HomeActivity injectHomeMembers(HomeActivity mainActivityParam) {
            // As with contact support, HomeActivity receives no navigator here.
            MvpActivity_MembersInjector.injectPresenter(mainActivityParam,
                    ((MainPresenter) (SubcomponentFactoryImpl
                            .getHomeViewModelProvider(subcomponentFactoryImpl).get())));
            return mainActivityParam;
        }

        private LoginActivity injectLoginMembers(LoginActivity loginActivityParam) {
            // Presenter comes from splashViewModelProvider, then the navigator is set.
            MvpActivity_MembersInjector.injectPresenter(loginActivityParam,
                    ((LoginPresenter) (SubcomponentFactoryImpl
                            .getSplashViewModelProvider(subcomponentFactoryImpl).get())));
            LoginActivityInjector.injectNavigator(loginActivityParam, provideNavigator());
            return loginActivityParam;
        }

        private LocationListFragment injectServersMembers(
                LocationListFragment serverListFragmentParam) {
            // Presenter from contactViewModelProvider, followed by a navigator.
            MvpFragment_MembersInjector.injectPresenter(serverListFragmentParam,
                    ((LocationListPresenter) (SubcomponentFactoryImpl
                            .getContactViewModelProvider(subcomponentFactoryImpl).get())));
            LocationListInjector.injectNavigator(serverListFragmentParam, provideNavigator());
            return serverListFragmentParam;
        }

        private GeneralSettingsFragment injectWelcomeMembers(
                GeneralSettingsFragment settingsFragmentParam) {
            // Goes through the preference-fragment injector rather than the plain fragment one;
            // the navigator is then set through SettingsInjector.injectField.
            MvpPreferenceFragment_MembersInjector.injectPresenter(settingsFragmentParam,
                    ((SettingsPresenter) (SubcomponentFactoryImpl
                            .getLoginViewModelProvider(subcomponentFactoryImpl).get())));
            SettingsInjector.injectField(settingsFragmentParam, provideNavigator());
            return settingsFragmentParam;
        }

        private SplashActivity injectSplashMembers(SplashActivity splashActivityParam) {
            // The SyncManager from authViewModelProvider serves as the splash presenter.
            MvpActivity_MembersInjector.injectPresenter(splashActivityParam,
                    ((SyncManager) (SubcomponentFactoryImpl
                            .getAuthViewModelProvider(subcomponentFactoryImpl).get())));
            SplashActivityInjector.injectNavigator(splashActivityParam, provideNavigator());
            return splashActivityParam;
        }
    }
}
