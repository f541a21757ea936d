/*
 * Builds and holds the object graph for the VPN app with Dagger. The Builder collects module
 * instances. The constructor keeps five of them and calls initialize, which creates one Provider
 * per binding and chains each one to the providers it depends on. Members injection for the
 * application, the two workers and the VPN receiver uses private get methods that call module
 * methods directly at injection time. A nested presentation component owns the presenter providers
 * and hands out view components that inject activities and fragments. Five app-level bindings are
 * wrapped in DoubleCheck and so give one shared instance per component; every other lookup calls
 * its module method again.
 */
package com.velvivia.consumervpn.presentation.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.google.gson.Gson;
import com.vallazo.licenses.implementation.input.LicensesInputLocator;
import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.receivers.VpnReceiver_MembersInjector;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.domain.gateway.LogsGateway;
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract;
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract;
import com.velvivia.consumervpn.domain.model.SystemInformation;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.servers.ServersService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.ConsumerApplication_MembersInjector;
import com.velvivia.consumervpn.presentation.VpnNotificationStatusController;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvidesActivityFactory;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvidesFeatureNavigatorFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvideResourcesFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesApplicationFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesCommonSharedPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesConnectEvenBusFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesNotificationManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesSchedulerProviderFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesStartupStatusFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesSystemInformationFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVPNSdkFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationChannelFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationFactoryFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationStatusControllerFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesWorkManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvideContactSupportGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvideLogbackGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvidesExternalAuthenticationGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvidesExternalAuthorizationGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvidesExternalSettingsGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvidesSdkConnectionServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.GatewayModule_ProvidesSdkExternalServersGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule_ProvidesLogsInteractorFactory;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule_ProvidesSendCommentsInteractorFactory;
import com.velvivia.consumervpn.presentation.di.module.LicensesConfigurationModule;
import com.velvivia.consumervpn.presentation.di.module.LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesAboutPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesConnectionPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesContactSupportPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesHomePresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesLoginPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesServersPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesSettingsPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesSplashContractPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesConnectionRequestGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesCredentialsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesCredentialsSharedPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesDefaultGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesDefaultServersServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesExternalUserAuthenticationServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesExternalUserAuthorizationServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesSdkExternalConnectionServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesSettingsServiceFactory;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.about.AboutContract;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeContract;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionContract;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersContract;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginContract;
import com.velvivia.consumervpn.presentation.features.settings.SettingsContract;
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment;
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashContract;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportContract;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerPreferenceFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent. Instances come only from Builder.build, because the constructor
 * is private and builder() is the only public way to reach a Builder.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each Provider field is assigned exactly once, inside initialize. Those wrapped with
     * DoubleCheck.provider cache the first object they produce; the rest call their module method
     * on every get. Most fields are read by PresentationComponentImpl when it wires presenters.
     * The private get methods below read only the scoped SDK, Application and WorkManager
     * providers and make their other dependencies themselves.
     */
    private Provider<ContactSupportGateway> provideContactSupportGatewayProvider;

    private Provider<LogsGateway> provideLogbackGatewayProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<SharedPreferences> providesCommonSharedPreferencesProvider;

    private Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> providesConnectEvenBusProvider;

    private Provider<Gson> providesConnectionRequestGsonProvider;

    private Provider<ConnectionRequestSettingsRepository> providesConnectionRequestSettingsRepositoryProvider;

    private Provider<CredentialsRepository> providesCredentialsRepositoryProvider;

    private Provider<SharedPreferences> providesCredentialsSharedPreferencesProvider;

    private Provider<Gson> providesDefaultGsonProvider;

    private Provider<ServersService> providesDefaultServersServiceProvider;

    private Provider<ExternalAuthenticationGateway> providesExternalAuthenticationGatewayProvider;

    private Provider<ExternalAuthorizationGateway> providesExternalAuthorizationGatewayProvider;

    private Provider<ExternalSettingsGateway> providesExternalSettingsGatewayProvider;

    private Provider<UserAuthenticationService> providesExternalUserAuthenticationServiceProvider;

    private Provider<UserAuthorizationService> providesExternalUserAuthorizationServiceProvider;

    private Provider<GeneralConnectionSettingsRepository> providesGeneralConnectionSettingsRepositoryProvider;

    private Provider<GetApplicationLogsContract.Interactor> providesLogsInteractorProvider;

    private Provider<NotificationManager> providesNotificationManagerProvider;

    private Provider<SchedulerProvider> providesSchedulerProvider;

    private Provider<ExternalVpnConnectionGateway> providesSdkConnectionServiceProvider;

    private Provider<VpnService> providesSdkExternalConnectionServiceProvider;

    private Provider<ExternalServersGateway> providesSdkExternalServersGatewayProvider;

    private Provider<SendCommentsContract.Interactor> providesSendCommentsInteractorProvider;

    private Provider<SettingsService> providesSettingsServiceProvider;

    private Provider<StartupStatus> providesStartupStatusProvider;

    private Provider<SystemInformation> providesSystemInformationProvider;

    private Provider<IVpnSdk> providesVPNSdkProvider;

    private Provider<VpnNotificationChannel> providesVpnNotificationChannelProvider;

    private Provider<VpnNotificationFactory> providesVpnNotificationFactoryProvider;

    private Provider<VpnNotificationStatusController> providesVpnNotificationStatusControllerProvider;

    private Provider<WorkManager> providesWorkManagerProvider;

    /**
     * These modules are kept after construction because the private get methods call module
     * methods on them at injection time. The InteractorModule is not kept: only the providers
     * wired in initialize use it, and those capture it as a parameter.
     */
    private final AppModule appModule;

    private final LicensesConfigurationModule licensesConfigurationModule;

    private final GatewayModule gatewayModule;

    private final RepositoryModule repositoryModule;

    private final ServiceModule serviceModule;

    /**
     * Only Builder.build calls this constructor, after it has filled every absent optional module
     * with a default and checked that an AppModule was given, so no parameter is null here. The
     * module fields are set before initialize runs, but initialize itself reads only its
     * parameters.
     */
    private DaggerApplicationComponent(LicensesConfigurationModule licensesConfigurationModuleParam, AppModule appModuleParam, ServiceModule serviceModuleParam, GatewayModule gatewayModuleParam, RepositoryModule repositoryModuleParam, InteractorModule interactorModuleParam) {
        this.appModule = appModuleParam;
        this.licensesConfigurationModule = licensesConfigurationModuleParam;
        this.gatewayModule = gatewayModuleParam;
        this.repositoryModule = repositoryModuleParam;
        this.serviceModule = serviceModuleParam;
        initialize(licensesConfigurationModuleParam, appModuleParam, serviceModuleParam, gatewayModuleParam, repositoryModuleParam, interactorModuleParam);
    }

    /**
     * Returns a new Builder with no modules set. Each call is independent, so settings on one
     * Builder never leak into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new repository on each call from the shared Application, the common preferences
     * returned by getNamedSharedPreferences2, and the connection-request Gson. The credentials and
     * general settings repositories instead take the default Gson from the same module.
     */
    private ConnectionRequestSettingsRepository getConnectionRequestSettingsRepository() {
        return RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory.proxyProvidesConnectionRequestSettingsRepository(this.repositoryModule, this.providesApplicationProvider.get(), getNamedSharedPreferences2(), RepositoryModule_ProvidesConnectionRequestGsonFactory.proxyProvidesConnectionRequestGson(this.repositoryModule));
    }

    /**
     * The credentials repository reads the preferences from getNamedSharedPreferences. This keeps
     * it apart from the common preferences that both settings repositories and StartupStatus use.
     */
    private CredentialsRepository getCredentialsRepository() {
        return RepositoryModule_ProvidesCredentialsRepositoryFactory.proxyProvidesCredentialsRepository(this.repositoryModule, this.providesApplicationProvider.get(), getNamedSharedPreferences(), RepositoryModule_ProvidesDefaultGsonFactory.proxyProvidesDefaultGson(this.repositoryModule));
    }

    /**
     * All five gateway getters take the IVpnSdk from the DoubleCheck provider. Each gateway object
     * is new per call, but every gateway built by this component talks to the same SDK instance.
     */
    private ExternalAuthenticationGateway getExternalAuthenticationGateway() {
        return GatewayModule_ProvidesExternalAuthenticationGatewayFactory.proxyProvidesExternalAuthenticationGateway(this.gatewayModule, this.providesVPNSdkProvider.get());
    }

    private ExternalAuthorizationGateway getExternalAuthorizationGateway() {
        // The authorization and servers gateways are the only gateways here that also receive
        // WorkManager. It comes from its scoped provider, so they share one WorkManager instance.
        return GatewayModule_ProvidesExternalAuthorizationGatewayFactory.proxyProvidesExternalAuthorizationGateway(this.gatewayModule, this.providesVPNSdkProvider.get(), this.providesWorkManagerProvider.get());
    }

    private ExternalServersGateway getExternalServersGateway() {
        return GatewayModule_ProvidesSdkExternalServersGatewayFactory.proxyProvidesSdkExternalServersGateway(this.gatewayModule, this.providesVPNSdkProvider.get(), this.providesWorkManagerProvider.get());
    }

    private ExternalSettingsGateway getExternalSettingsGateway() {
        return GatewayModule_ProvidesExternalSettingsGatewayFactory.proxyProvidesExternalSettingsGateway(this.gatewayModule, this.providesVPNSdkProvider.get());
    }

    private ExternalVpnConnectionGateway getExternalVpnConnectionGateway() {
        // This connection gateway is the only gateway given a notification factory. The factory is
        // built through getVpnNotificationFactory and getVpnNotificationChannel by their own
        // module calls, not by the providers that the status controller was wired with.
        return GatewayModule_ProvidesSdkConnectionServiceFactory.proxyProvidesSdkConnectionService(this.gatewayModule, this.providesVPNSdkProvider.get(), getVpnNotificationFactory());
    }

    private GeneralConnectionSettingsRepository getGeneralConnectionSettingsRepository() {
        // Uses the same common preferences binding as the connection-request repository but the
        // default Gson. Each call creates a new repository.
        return RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory.proxyProvidesGeneralConnectionSettingsRepository(this.repositoryModule, this.providesApplicationProvider.get(), getNamedSharedPreferences2(), RepositoryModule_ProvidesDefaultGsonFactory.proxyProvidesDefaultGson(this.repositoryModule));
    }

    private LicensesInputLocator getLicensesInputLocator() {
        // LicensesInputLocator has no provider field. It is built only here, from the resources
        // that AppModule supplies, and only injectConsumerApplication uses it.
        return LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory.proxyProvidesLicensesInputLocator(this.licensesConfigurationModule, AppModule_ProvideResourcesFactory.proxyProvideResources(this.appModule));
    }

    private SharedPreferences getNamedSharedPreferences() {
        // Credentials preferences come from RepositoryModule, not AppModule. The name is kept as
        // it stands; it is the counterpart of getNamedSharedPreferences2.
        return RepositoryModule_ProvidesCredentialsSharedPreferencesFactory.proxyProvidesCredentialsSharedPreferences(this.repositoryModule, this.providesApplicationProvider.get());
    }

    private SharedPreferences getNamedSharedPreferences2() {
        // Common preferences come from AppModule. The same module binding backs
        // providesCommonSharedPreferencesProvider, which StartupStatus and the settings
        // repositories use in the provider graph.
        return AppModule_ProvidesCommonSharedPreferencesFactory.proxyProvidesCommonSharedPreferences(this.appModule, this.providesApplicationProvider.get());
    }

    private ServersService getServersService() {
        // Builds a ServersService around a newly built servers gateway. Within this class only the
        // ServersRefreshWorker injection calls it.
        return ServiceModule_ProvidesDefaultServersServiceFactory.proxyProvidesDefaultServersService(this.serviceModule, getExternalServersGateway());
    }

    private SettingsService getSettingsService() {
        // Combines both settings repositories with the settings gateway, and builds all three anew
        // on each call. getVpnService calls it once per VpnService it makes.
        return ServiceModule_ProvidesSettingsServiceFactory.proxyProvidesSettingsService(this.serviceModule, getConnectionRequestSettingsRepository(), getGeneralConnectionSettingsRepository(), getExternalSettingsGateway());
    }

    private UserAuthenticationService getUserAuthenticationService() {
        // Gathers the widest dependency set among these getters: three repositories and three
        // gateways, each built fresh. One call runs getNamedSharedPreferences once,
        // getNamedSharedPreferences2 twice (once for each settings repository),
        // providesVPNSdkProvider.get three times and providesWorkManagerProvider.get twice. The
        // SDK and WorkManager calls all return the same scoped objects.
        return ServiceModule_ProvidesExternalUserAuthenticationServiceFactory.proxyProvidesExternalUserAuthenticationService(this.serviceModule, getCredentialsRepository(), getConnectionRequestSettingsRepository(), getGeneralConnectionSettingsRepository(), getExternalAuthenticationGateway(), getExternalAuthorizationGateway(), getExternalServersGateway());
    }

    private UserAuthorizationService getUserAuthorizationService() {
        // Builds its own credentials repository and authorization gateway. A
        // UserAuthorizationService made in the same injection shares no repository or gateway with
        // a UserAuthenticationService, only the scoped SDK, WorkManager and Application.
        return ServiceModule_ProvidesExternalUserAuthorizationServiceFactory.proxyProvidesExternalUserAuthorizationService(this.serviceModule, getCredentialsRepository(), getExternalAuthorizationGateway());
    }

    private VpnNotificationChannel getVpnNotificationChannel() {
        // Gets the NotificationManager by a direct module call each time and passes it straight
        // into the channel. Nothing here reuses a channel between calls.
        return AppModule_ProvidesVpnNotificationChannelFactory.proxyProvidesVpnNotificationChannel(this.appModule, AppModule_ProvidesNotificationManagerFactory.proxyProvidesNotificationManager(this.appModule));
    }

    private VpnNotificationFactory getVpnNotificationFactory() {
        // Wraps a channel created just for this factory. getExternalVpnConnectionGateway is the
        // only caller, so each connection gateway carries its own factory and channel.
        return AppModule_ProvidesVpnNotificationFactoryFactory.proxyProvidesVpnNotificationFactory(this.appModule, getVpnNotificationChannel());
    }

    private VpnService getVpnService() {
        // Builds a complete VpnService graph from scratch. One call runs
        // getConnectionRequestSettingsRepository and getGeneralConnectionSettingsRepository twice
        // each: once inside getUserAuthenticationService and once inside getSettingsService. It
        // calls providesVPNSdkProvider.get five times (the connection, authentication,
        // authorization, servers and settings gateways), and all five return one IVpnSdk.
        return ServiceModule_ProvidesSdkExternalConnectionServiceFactory.proxyProvidesSdkExternalConnectionService(this.serviceModule, getExternalVpnConnectionGateway(), getUserAuthenticationService(), getSettingsService());
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields
     * passed to it, so a field must be assigned before any later line passes it on; moving a line
     * above its dependencies would hand a null provider to that factory. For example,
     * providesApplicationProvider must precede the preferences, repository and WorkManager lines
     * that take it.
     */
    private void initialize(LicensesConfigurationModule licensesConfigurationModuleParam, AppModule appModuleParam, ServiceModule serviceModuleParam, GatewayModule gatewayModuleParam, RepositoryModule repositoryModuleParam, InteractorModule interactorModuleParam) {
        // Scoped: the first get creates the IVpnSdk and every later get returns it. It is assigned
        // first because five gateway factories below depend on it.
        this.providesVPNSdkProvider = DoubleCheck.provider(AppModule_ProvidesVPNSdkFactory.create(appModuleParam));
        // This provider is unscoped, and so are the channel and notification factory providers
        // chained on it. Each get down this chain therefore asks the module for new objects.
        this.providesNotificationManagerProvider = AppModule_ProvidesNotificationManagerFactory.create(appModuleParam);
        this.providesVpnNotificationChannelProvider = AppModule_ProvidesVpnNotificationChannelFactory.create(appModuleParam, this.providesNotificationManagerProvider);
        this.providesVpnNotificationFactoryProvider = AppModule_ProvidesVpnNotificationFactoryFactory.create(appModuleParam, this.providesVpnNotificationChannelProvider);
        this.providesSdkConnectionServiceProvider = GatewayModule_ProvidesSdkConnectionServiceFactory.create(gatewayModuleParam, this.providesVPNSdkProvider, this.providesVpnNotificationFactoryProvider);
        // Scoped, so the whole component sees one Application object. Preferences, repositories,
        // WorkManager, the log and support gateways, both interactors and the ContactSupport
        // presenter all depend on it.
        this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
        this.providesCredentialsSharedPreferencesProvider = RepositoryModule_ProvidesCredentialsSharedPreferencesFactory.create(repositoryModuleParam, this.providesApplicationProvider);
        this.providesDefaultGsonProvider = RepositoryModule_ProvidesDefaultGsonFactory.create(repositoryModuleParam);
        this.providesCredentialsRepositoryProvider = RepositoryModule_ProvidesCredentialsRepositoryFactory.create(repositoryModuleParam, this.providesApplicationProvider, this.providesCredentialsSharedPreferencesProvider, this.providesDefaultGsonProvider);
        this.providesCommonSharedPreferencesProvider = AppModule_ProvidesCommonSharedPreferencesFactory.create(appModuleParam, this.providesApplicationProvider);
        this.providesConnectionRequestGsonProvider = RepositoryModule_ProvidesConnectionRequestGsonFactory.create(repositoryModuleParam);
        this.providesConnectionRequestSettingsRepositoryProvider = RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory.create(repositoryModuleParam, this.providesApplicationProvider, this.providesCommonSharedPreferencesProvider, this.providesConnectionRequestGsonProvider);
        this.providesGeneralConnectionSettingsRepositoryProvider = RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory.create(repositoryModuleParam, this.providesApplicationProvider, this.providesCommonSharedPreferencesProvider, this.providesDefaultGsonProvider);
        this.providesExternalAuthenticationGatewayProvider = GatewayModule_ProvidesExternalAuthenticationGatewayFactory.create(gatewayModuleParam, this.providesVPNSdkProvider);
        // WorkManager is scoped and built from the Application provider. It must come after that
        // line and before the authorization and servers gateway providers that take it.
        this.providesWorkManagerProvider = DoubleCheck.provider(AppModule_ProvidesWorkManagerFactory.create(appModuleParam, this.providesApplicationProvider));
        this.providesExternalAuthorizationGatewayProvider = GatewayModule_ProvidesExternalAuthorizationGatewayFactory.create(gatewayModuleParam, this.providesVPNSdkProvider, this.providesWorkManagerProvider);
        this.providesSdkExternalServersGatewayProvider = GatewayModule_ProvidesSdkExternalServersGatewayFactory.create(gatewayModuleParam, this.providesVPNSdkProvider, this.providesWorkManagerProvider);
        // Every provider passed in here is unscoped. Each get on this provider, as happens when a
        // presenter is first created, builds all three repositories and three gateways again.
        this.providesExternalUserAuthenticationServiceProvider = ServiceModule_ProvidesExternalUserAuthenticationServiceFactory.create(serviceModuleParam, this.providesCredentialsRepositoryProvider, this.providesConnectionRequestSettingsRepositoryProvider, this.providesGeneralConnectionSettingsRepositoryProvider, this.providesExternalAuthenticationGatewayProvider, this.providesExternalAuthorizationGatewayProvider, this.providesSdkExternalServersGatewayProvider);
        this.providesExternalSettingsGatewayProvider = GatewayModule_ProvidesExternalSettingsGatewayFactory.create(gatewayModuleParam, this.providesVPNSdkProvider);
        this.providesSettingsServiceProvider = ServiceModule_ProvidesSettingsServiceFactory.create(serviceModuleParam, this.providesConnectionRequestSettingsRepositoryProvider, this.providesGeneralConnectionSettingsRepositoryProvider, this.providesExternalSettingsGatewayProvider);
        // This VpnService provider feeds the status controller and the Connection, Servers and
        // Settings presenters. It must follow the connection gateway, authentication service and
        // settings service providers it wraps.
        this.providesSdkExternalConnectionServiceProvider = ServiceModule_ProvidesSdkExternalConnectionServiceFactory.create(serviceModuleParam, this.providesSdkConnectionServiceProvider, this.providesExternalUserAuthenticationServiceProvider, this.providesSettingsServiceProvider);
        this.providesSchedulerProvider = AppModule_ProvidesSchedulerProviderFactory.create(appModuleParam);
        // Scoped: the controller is built on the first get, and the only get in this class is in
        // injectConsumerApplication. The VpnService, channel and notification factory it receives
        // at that moment are then fixed for the component's lifetime.
        this.providesVpnNotificationStatusControllerProvider = DoubleCheck.provider(AppModule_ProvidesVpnNotificationStatusControllerFactory.create(appModuleParam, this.providesSdkExternalConnectionServiceProvider, this.providesSchedulerProvider, this.providesNotificationManagerProvider, this.providesVpnNotificationChannelProvider, this.providesVpnNotificationFactoryProvider));
        // StartupStatus is unscoped and reads the common preferences binding that the settings
        // repositories also use. The Splash and Home presenters are wired with it.
        this.providesStartupStatusProvider = AppModule_ProvidesStartupStatusFactory.create(appModuleParam, this.providesApplicationProvider, this.providesCommonSharedPreferencesProvider);
        this.providesExternalUserAuthorizationServiceProvider = ServiceModule_ProvidesExternalUserAuthorizationServiceFactory.create(serviceModuleParam, this.providesCredentialsRepositoryProvider, this.providesExternalAuthorizationGatewayProvider);
        this.providesDefaultServersServiceProvider = ServiceModule_ProvidesDefaultServersServiceFactory.create(serviceModuleParam, this.providesSdkExternalServersGatewayProvider);
        // Scoped so every consumer gets the same event bus. The Home, Connection and Servers
        // presenter factories are all given this provider, so they receive one shared bus within a
        // component.
        this.providesConnectEvenBusProvider = DoubleCheck.provider(AppModule_ProvidesConnectEvenBusFactory.create(appModuleParam));
        this.providesSystemInformationProvider = AppModule_ProvidesSystemInformationFactory.create(appModuleParam);
        // The log gateway needs only the Application. Both interactors below take this unscoped
        // provider, so each interactor gets its own gateway object when it is built.
        this.provideLogbackGatewayProvider = GatewayModule_ProvideLogbackGatewayFactory.create(gatewayModuleParam, this.providesApplicationProvider);
        // The logs and send-comments interactors are wired only into the ContactSupport presenter.
        // That presenter is scoped, so each interactor is built once per presentation component.
        this.providesLogsInteractorProvider = InteractorModule_ProvidesLogsInteractorFactory.create(interactorModuleParam, this.providesSystemInformationProvider, this.providesApplicationProvider, this.provideLogbackGatewayProvider, this.providesGeneralConnectionSettingsRepositoryProvider, this.providesCredentialsRepositoryProvider);
        this.provideContactSupportGatewayProvider = GatewayModule_ProvideContactSupportGatewayFactory.create(gatewayModuleParam, this.providesApplicationProvider);
        this.providesSendCommentsInteractorProvider = InteractorModule_ProvidesSendCommentsInteractorFactory.create(interactorModuleParam, this.providesApplicationProvider, this.providesSystemInformationProvider, this.provideLogbackGatewayProvider, this.provideContactSupportGatewayProvider, this.providesGeneralConnectionSettingsRepositoryProvider, this.providesCredentialsRepositoryProvider);
    }

    /**
     * Sets two members. The licenses locator is newly built on each injection, while the status
     * controller comes from its scoped provider. Injecting a second ConsumerApplication would
     * therefore share the controller but not the locator.
     */
    private ConsumerApplication injectConsumerApplication(ConsumerApplication instance) {
        ConsumerApplication_MembersInjector.injectLicensesInputLocator(instance, getLicensesInputLocator());
        ConsumerApplication_MembersInjector.injectVpnNotificationStatusController(instance, this.providesVpnNotificationStatusControllerProvider.get());
        return instance;
    }

    /**
     * The worker receives a ServersService built for this injection, with its own servers gateway
     * around the shared SDK and WorkManager.
     */
    private ServersRefreshWorker injectServersRefreshWorker(ServersRefreshWorker instance) {
        ServersRefreshWorker_MembersInjector.injectServersService(instance, getServersService());
        return instance;
    }

    /**
     * The three services are built independently. The UserAuthenticationService set directly on
     * the worker is a different instance from the one getVpnService builds internally, and each
     * has its own repositories, so they share only the scoped SDK, WorkManager and Application.
     */
    private TokenRefreshWorker injectTokenRefreshWorker(TokenRefreshWorker instance) {
        TokenRefreshWorker_MembersInjector.injectUserAuthenticationService(instance, getUserAuthenticationService());
        TokenRefreshWorker_MembersInjector.injectUserAuthorizationService(instance, getUserAuthorizationService());
        TokenRefreshWorker_MembersInjector.injectVpnService(instance, getVpnService());
        return instance;
    }

    private VpnReceiver injectVpnReceiver(VpnReceiver instance) {
        // Each VpnReceiver injection gets a complete, newly built VpnService graph, as traced in
        // getVpnService.
        VpnReceiver_MembersInjector.injectService(instance, getVpnService());
        return instance;
    }

    /**
     * Returns a new presentation component on every call. Presenters are scoped per presentation
     * component, so two calls give two independent sets of presenters, while app-level scoped
     * objects such as the SDK and the event bus stay shared between them.
     */
    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public PresentationComponent getPresenterComponent() {
        return new PresentationComponentImpl();
    }

    /**
     * Each public inject overload returns nothing and delegates to the matching private injector.
     * That injector's return value is discarded here.
     */
    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public void inject(VpnReceiver vpnReceiver) {
        injectVpnReceiver(vpnReceiver);
    }

    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public void inject(ServersRefreshWorker serversRefreshWorker) {
        injectServersRefreshWorker(serversRefreshWorker);
    }

    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public void inject(TokenRefreshWorker tokenRefreshWorker) {
        injectTokenRefreshWorker(tokenRefreshWorker);
    }

    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public void inject(ConsumerApplication consumerApplication) {
        injectConsumerApplication(consumerApplication);
    }

    @Override // com.velvivia.consumervpn.presentation.di.component.ApplicationComponent
    public void setPresenterComponent(PresentationComponent presentationComponent) {
    }

    /**
     * An inner, non-static class, so it reads the outer provider fields through
     * DaggerApplicationComponent.this. The outer initialize has always finished before one exists,
     * because only getPresenterComponent creates it and that can be called only on a fully
     * constructed component.
     */
    private final class PresentationComponentImpl implements PresentationComponent {
        private Provider<AboutContract.Presenter> providesAboutPresenterProvider;

        private Provider<ConnectionContract.Presenter> providesConnectionPresenterProvider;

        private Provider<ContactSupportContract.Presenter> providesContactSupportPresenterProvider;

        private Provider<HomeContract.Presenter> providesHomePresenterProvider;

        private Provider<LoginContract.Presenter> providesLoginPresenterProvider;

        private Provider<ServersContract.Presenter> providesServersPresenterProvider;

        private Provider<SettingsContract.Presenter> providesSettingsPresenterProvider;

        private Provider<SplashContract.Presenter> providesSplashContractPresenterProvider;

        /**
         * Each presentation component creates its own PresenterModule with the no-argument
         * constructor. The Builder offers no way to supply a different one.
         */
        private final PresenterModule presenterModule = new PresenterModule();

        private PresentationComponentImpl() {
            initialize();
        }

        /**
         * Every presenter binding is wrapped in DoubleCheck. The first get creates the presenter,
         * and later gets from any view component of this presentation component return that same
         * object. Services taken from the outer unscoped providers are built at the moment the
         * presenter is created and stay with it afterwards.
         */
        private void initialize() {
            this.providesSplashContractPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesSplashContractPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesSchedulerProvider, DaggerApplicationComponent.this.providesExternalUserAuthenticationServiceProvider, DaggerApplicationComponent.this.providesStartupStatusProvider));
            this.providesLoginPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesLoginPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesSchedulerProvider, DaggerApplicationComponent.this.providesExternalUserAuthenticationServiceProvider));
            this.providesHomePresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesHomePresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesSchedulerProvider, DaggerApplicationComponent.this.providesExternalUserAuthenticationServiceProvider, DaggerApplicationComponent.this.providesExternalUserAuthorizationServiceProvider, DaggerApplicationComponent.this.providesDefaultServersServiceProvider, DaggerApplicationComponent.this.providesSettingsServiceProvider, DaggerApplicationComponent.this.providesConnectEvenBusProvider, DaggerApplicationComponent.this.providesStartupStatusProvider));
            this.providesConnectionPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesConnectionPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesSdkExternalConnectionServiceProvider, DaggerApplicationComponent.this.providesSchedulerProvider, DaggerApplicationComponent.this.providesSettingsServiceProvider, DaggerApplicationComponent.this.providesConnectEvenBusProvider));
            this.providesServersPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesServersPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesDefaultServersServiceProvider, DaggerApplicationComponent.this.providesSettingsServiceProvider, DaggerApplicationComponent.this.providesSdkExternalConnectionServiceProvider, DaggerApplicationComponent.this.providesConnectEvenBusProvider, DaggerApplicationComponent.this.providesSchedulerProvider));
            this.providesSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesSettingsPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesSettingsServiceProvider, DaggerApplicationComponent.this.providesSdkExternalConnectionServiceProvider, DaggerApplicationComponent.this.providesExternalUserAuthenticationServiceProvider, DaggerApplicationComponent.this.providesSchedulerProvider));
            // The About presenter factory takes no dependency beyond the module, unlike every
            // other presenter here.
            this.providesAboutPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesAboutPresenterFactory.create(this.presenterModule));
            this.providesContactSupportPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesContactSupportPresenterFactory.create(this.presenterModule, DaggerApplicationComponent.this.providesApplicationProvider, DaggerApplicationComponent.this.providesSchedulerProvider, DaggerApplicationComponent.this.providesLogsInteractorProvider, DaggerApplicationComponent.this.providesSendCommentsInteractorProvider));
        }

        /**
         * Creates a new view component per call. All of them share this presentation component's
         * presenter providers. A null module is rejected by checkNotNull with a
         * NullPointerException before any view component exists.
         */
        @Override // com.velvivia.consumervpn.presentation.di.component.PresentationComponent
        public ViewComponent plus(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return new ViewComponentImpl(activityModule);
        }

        /**
         * Holds only the ActivityModule and no providers. A navigator is therefore built anew for
         * each injection that needs one.
         */
        private final class ViewComponentImpl implements ViewComponent {
            private final ActivityModule activityModule;

            private ViewComponentImpl(ActivityModule activityModuleParam) {
                this.activityModule = activityModuleParam;
            }

            /**
             * Each call takes the activity from the module and then builds a navigator from it.
             * Injecting a ConnectionFragment and a ServersFragment through the same view component
             * produces two navigators from two module calls, each bound to this module's activity.
             */
            private FeatureNavigator getFeatureNavigator() {
                return ActivityModule_ProvidesFeatureNavigatorFactory.proxyProvidesFeatureNavigator(this.activityModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(this.activityModule));
            }

            /**
             * The presenter goes in through the shared PresenterOwnerActivity injector, and the
             * navigator through the class's own injector. The two assignments do not depend on
             * each other's order.
             */
            private AboutActivity injectAboutActivity(AboutActivity instance) {
                PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesAboutPresenterProvider.get());
                AboutActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            private ConnectionFragment injectConnectionFragment(ConnectionFragment instance) {
                // Fragments receive their presenter through the PresenterOwnerFragment injector,
                // while the settings screen uses the PresenterOwnerPreferenceFragment one. The
                // presenter is the same instance for every fragment of that type injected through
                // this presentation component.
                PresenterOwnerFragment_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesConnectionPresenterProvider.get());
                ConnectionFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            private ContactSupportActivity injectContactSupportActivity(ContactSupportActivity instance) {
                // ContactSupportActivity and HomeActivity receive only a presenter, with no
                // navigator. For them getFeatureNavigator is never called, and the activity module
                // is not read.
                PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesContactSupportPresenterProvider.get());
                return instance;
            }

            private HomeActivity injectHomeActivity(HomeActivity instance) {
                PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesHomePresenterProvider.get());
                return instance;
            }

            private LoginActivity injectLoginActivity(LoginActivity instance) {
                PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesLoginPresenterProvider.get());
                LoginActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            private ServersFragment injectServersFragment(ServersFragment instance) {
                PresenterOwnerFragment_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesServersPresenterProvider.get());
                ServersFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            private SettingsPreferenceFragment injectSettingsPreferenceFragment(SettingsPreferenceFragment instance) {
                PresenterOwnerPreferenceFragment_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesSettingsPresenterProvider.get());
                SettingsPreferenceFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            private SplashActivity injectSplashActivity(SplashActivity instance) {
                PresenterOwnerActivity_MembersInjector.injectPresenter(instance, PresentationComponentImpl.this.providesSplashContractPresenterProvider.get());
                SplashActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
                return instance;
            }

            /**
             * The overloads are chosen by the argument's static type. Passing a subclass reference
             * typed as one of these classes runs that class's injector only.
             */
            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(AboutActivity aboutActivity) {
                injectAboutActivity(aboutActivity);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(HomeActivity homeActivity) {
                injectHomeActivity(homeActivity);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(ConnectionFragment connectionFragment) {
                injectConnectionFragment(connectionFragment);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(ServersFragment serversFragment) {
                injectServersFragment(serversFragment);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(LoginActivity loginActivity) {
                injectLoginActivity(loginActivity);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(SettingsPreferenceFragment settingsPreferenceFragment) {
                injectSettingsPreferenceFragment(settingsPreferenceFragment);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(SplashActivity splashActivity) {
                injectSplashActivity(splashActivity);
            }

            @Override // com.velvivia.consumervpn.presentation.di.component.ViewComponent
            public void inject(ContactSupportActivity contactSupportActivity) {
                injectContactSupportActivity(contactSupportActivity);
            }
        }
    }

    /**
     * Only AppModule is mandatory. Every other module gets a default instance in build if no
     * setter supplied one.
     */
    public static final class Builder {
        private AppModule appModule;

        private GatewayModule gatewayModule;

        private InteractorModule interactorModule;

        private LicensesConfigurationModule licensesConfigurationModule;

        private RepositoryModule repositoryModule;

        private ServiceModule serviceModule;

        public Builder appModule(AppModule appModuleParam) {
            // Each setter rejects null at once with checkNotNull and returns this for chaining.
            // Calling a setter twice keeps only the last module.
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        /**
         * build fills defaults into the Builder's own fields. A second build on the same Builder
         * therefore reuses those module objects, giving a new component with its own providers but
         * shared module instances.
         */
        public ApplicationComponent build() {
            if (this.licensesConfigurationModule == null) {
                this.licensesConfigurationModule = new LicensesConfigurationModule();
            }
            // Throws IllegalStateException if appModule was never set, because no default exists
            // for it. Since it runs after the licenses default is filled, the failure leaves that
            // default assigned.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (this.gatewayModule == null) {
                this.gatewayModule = new GatewayModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (this.interactorModule == null) {
                this.interactorModule = new InteractorModule();
            }
            // Arguments go in the constructor's parameter order, which differs from the field
            // order; swapping two module arguments of different types would not compile.
            return new DaggerApplicationComponent(this.licensesConfigurationModule, this.appModule, this.serviceModule, this.gatewayModule, this.repositoryModule, this.interactorModule);
        }

        public Builder gatewayModule(GatewayModule gatewayModuleParam) {
            this.gatewayModule = Preconditions.checkNotNull(gatewayModuleParam);
            return this;
        }

        public Builder interactorModule(InteractorModule interactorModuleParam) {
            this.interactorModule = Preconditions.checkNotNull(interactorModuleParam);
            return this;
        }

        public Builder licensesConfigurationModule(LicensesConfigurationModule licensesConfigurationModuleParam) {
            this.licensesConfigurationModule = Preconditions.checkNotNull(licensesConfigurationModuleParam);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModuleParam) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModuleParam);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModuleParam) {
            this.serviceModule = Preconditions.checkNotNull(serviceModuleParam);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }
}
