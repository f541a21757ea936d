/*
 * Drives the main screen's connect flow: it logs in with credentials from the authentication
 * service, asks the remote store whether the app should connect on its own, and otherwise may run
 * a startup step that disconnects through the settings repository and posts a Disconnect event on
 * the bus. start() fires a token refresh and a server refresh and, when no login is running, the
 * same remote check; connect() runs the login chain. Both paths end in one decision: true shows
 * the view as connected, false calls scheduleAutoConnect() only while the startup status reports
 * pending. Tracked subscriptions share one CompositeDisposable that close() disposes, and the view
 * may be null at any time, so every view call is guarded.
 */
package vpn.autoconnect;

import app.auth.AuthenticationService;

import app.remote.RemoteStore;

import com.velvivia.consumervpn.domain.model.Credentials;

import connection.ConnectionEvent;
import connection.ConnectionEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.servers.ServerRepository;

import settings.ServerSettingsRepository;

import app.settings.ClientConfig;
import util.RxExtensions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import timber.log.Timber;
import app.settings.SettingsStore;

public final class MainPresenterImpl implements MainPresenter {


    private final AuthenticationService userAuthenticationService;
    private final RemoteStore userAuthorizationService;
    private final ServerRepository serversService;
    private final SettingsStore schedulerProvider;
    private final ServerSettingsRepository settingsService;
    private final ConnectionEventBus connectionEventBus;
    private final ClientConfig startupStatus;
    /**
     * Null when no view is attached; every use goes through getValue() with a null check, so a
     * callback that arrives with no view does nothing.
     */
    private MainView view;
    /**
     * Holds the login, remote check and startup connect subscriptions so close() can dispose them
     * together; once disposed, RxJava disposes anything added later at once, so a stream started
     * after close() is cancelled immediately.
     */
    private final CompositeDisposable disposables;

    /**
     * Latest login subscription from connect(). A lambda-based Single subscription reports
     * disposed once it succeeds or fails, so isDisposed() here means no login is in flight.
     */
    private Disposable connectDisposable;

    /**
     * Latest startup connect run; scheduleAutoConnect() starts a new one only when
     * RxExtensions.isActive does not report this one as active.
     */
    private Disposable autoConnectDisposable;

    /**
     * Called by the result handlers in start() and connect() to run scheduleAutoConnect() on the
     * given presenter.
     */
    public static final void triggerAutoConnect(MainPresenterImpl presenter) {
        presenter.scheduleAutoConnect();
    }

    public MainPresenterImpl(
            AuthenticationService userAuthenticationService,
            RemoteStore userAuthorizationService,
            ServerRepository serversService,
            SettingsStore schedulerProvider,
            ServerSettingsRepository settingsService,
            ConnectionEventBus connectionEventBus,
            ClientConfig startupStatus
    ) {
        Intrinsics.checkNotNullParameter(userAuthenticationService, "userAuthenticationService");
        Intrinsics.checkNotNullParameter(userAuthorizationService, "userAuthorizationService");
        Intrinsics.checkNotNullParameter(serversService, "serversService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(connectionEventBus, "connectionEventBus");
        Intrinsics.checkNotNullParameter(startupStatus, "startupStatus");

        this.userAuthenticationService = userAuthenticationService;
        this.userAuthorizationService = userAuthorizationService;
        this.serversService = serversService;
        this.schedulerProvider = schedulerProvider;
        this.settingsService = settingsService;
        this.connectionEventBus = connectionEventBus;
        this.startupStatus = startupStatus;
        this.disposables = new CompositeDisposable();
        // Both handles start from Disposables.disposed(), so they are never null. connect() and start() can
        // test them before any subscription exists.
        Disposable initialDisposable = Disposables.disposed();
        Intrinsics.checkNotNullExpressionValue(initialDisposable, "disposed(...)");
        this.connectDisposable = initialDisposable;
        initialDisposable = Disposables.disposed();
        Intrinsics.checkNotNullExpressionValue(initialDisposable, "disposed(...)");
        this.autoConnectDisposable = initialDisposable;
    }

    /**
     * These static accessors hand the local classes and lambdas in scheduleAutoConnect(), start()
     * and connect() the collaborators of the given presenter.
     */
    public static final ClientConfig getStartupStatus(MainPresenterImpl presenter) {
        return presenter.startupStatus;
    }

    public static final ServerSettingsRepository getSettingsService(MainPresenterImpl presenter) {
        return presenter.settingsService;
    }

    public static final ConnectionEventBus getConnectionEventBus(MainPresenterImpl presenter) {
        return presenter.connectionEventBus;
    }

    public static final AuthenticationService getUserAuthenticationService(MainPresenterImpl presenter) {
        return presenter.userAuthenticationService;
    }

    // Runs the startup connect once, if the settings ask for one and none is running yet.
    private final void scheduleAutoConnect() {
        // The startup status is marked handled before the guard, so this happens even when a
        // previous run is still active and this call starts nothing.
        this.startupStatus.markStartupHandled();
        if (!RxExtensions.isActive(this.autoConnectDisposable)) {
            // The item from getServerList() is cast to Settings.GeneralConnection inside
            // GeneralConnectionFilter, which yields true unless the startup option is NONE.
            Single connectionSettings = this.settingsService.getServerList();
            Function1 startupOptionMapper = GeneralConnectionFilter.INSTANCE;
            Single startupConnectEnabled = connectionSettings.map((setting) -> {
                return mapToStartupOption(startupOptionMapper, setting);
            });
            Function1 autoConnectFilter = AutoConnectIdentity.INSTANCE;
            // Only true passes. With the option NONE, for example, the map gives false, the Maybe
            // completes empty, disconnect() is never called and only the no-op completion runs.
            Maybe autoConnectRequested = startupConnectEnabled.filter((enabled) -> {
                return filterShouldAutoConnect(autoConnectFilter, enabled);
            });
            final class AutoConnectStarter extends Lambda implements Function1 {
                AutoConnectStarter() {
                    super(1);
                }

                /**
                 * Disconnects through the settings repository first; the bus event is posted only
                 * after that Completable completes, and an error from disconnect() skips the post
                 * and reaches StartupConnectErrorLogger.
                 */
                public final CompletableSource startAutoConnect(Boolean it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Completable disconnect = getSettingsService(MainPresenterImpl.this).disconnect();
                    MainPresenterImpl presenter = MainPresenterImpl.this;
                    return disconnect.andThen((CompletableObserver emitter) ->
                            onAutoConnected(presenter, emitter)
                    );
                }

                /**
                 * Used as a CompletableSource that posts Disconnect and then completes at once, so
                 * the chain ends right after the event is on the bus.
                 */
                private static final void onAutoConnected(MainPresenterImpl presenter, CompletableObserver it) {
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");

                    getConnectionEventBus(presenter).post(ConnectionEvent.Disconnect.INSTANCE);
                    it.onComplete();
                }

                @Override
                public Object invoke(Object o) {
                    return startAutoConnect((Boolean) o);
                }
            }
            Function1 autoConnectStarter = new AutoConnectStarter();
            Completable autoConnectStream = autoConnectRequested.flatMapCompletable((requested) -> {
                return flatMapToCompletable(autoConnectStarter, requested);
            });
            Intrinsics.checkNotNullExpressionValue(autoConnectStream, "flatMapCompletable(...)");
            // Threading for the whole chain is decided by RxExtensions with the SettingsStore,
            // after the chain is fully built.
            autoConnectStream = RxExtensions.applyCompletableSchedulers(autoConnectStream, this.schedulerProvider);
            Action onComplete = () -> onAutoConnectDone();
            Function1 errorLogger = StartupConnectErrorLogger.INSTANCE;
            // Completion needs no action, since all the work happens inside the chain; a failure
            // at any step is only logged.
            Disposable subscription = autoConnectStream.subscribe(onComplete, (error) -> acceptStartupError(errorLogger, error));
            Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
            // addTo puts the subscription into the composite and returns it, so
            // autoConnectDisposable and close() refer to the same run.
            this.autoConnectDisposable = DisposableKt.addTo(subscription, this.disposables);
        }

    }

    @Override
    public void onViewPaused() {
        // Each lifecycle hook forwards to the view only when one is attached: paused shows loading
        // and stopped hides it.
        MainView it = this.getValue();
        if (it != null) {
            it.showLoading();
        }

    }

    @Override
    public void onViewStopped() {
        MainView it = this.getValue();
        if (it != null) {
            it.hideLoading();
        }

    }

    @Override
    public MainView getValue() {
        return this.view;
    }

    /**
     * setValue() and setView() store any view, null included, while setFallback() goes through
     * PresenterDefaults.attachView, which rejects null before assigning.
     */
    public void setView(MainView mainView) {
        this.view = mainView;
    }

    @Override
    public void setValue(MainView value) {
        this.setView(value);
    }

    public void attachViewImpl(MainView view) {
        MainPresenter.PresenterDefaults.attachView(this, view);
    }

    @Override
    public void setFallback(MainView value) {
        this.attachViewImpl(value);
    }

    @Override
    public void clearValue() {
        // Clearing goes through PresenterDefaults.onCreate and so through
        // PresenterHelpers.resetValue, not through setView().
        MainPresenter.PresenterDefaults.onCreate(this);
    }

    @Override
    public void start() {
        // Both refreshes are fire-and-forget: their errors are only logged with fixed messages and
        // their Disposables are not kept, and neither waits for the other at this level.
        RemoteStore remote = this.userAuthorizationService;
        Completable tokenRefresh = remote.refreshToken();
        Action onTokenRefreshed = () -> onRefreshTokenDone();
        Function1 refreshErrorLogger = RefreshTokenErrorLogger.INSTANCE;
        tokenRefresh.subscribe(onTokenRefreshed, (error) -> acceptRefreshTokenError(refreshErrorLogger, error));
        Completable serverRefresh = this.serversService.scheduleServerRefresh();
        Action onServersRefreshed = () -> onServerRefreshDone();
        Function1 serverErrorLogger = ServerRefreshErrorLogger.INSTANCE;
        serverRefresh.subscribe(onServersRefreshed, (error) -> acceptServerRefreshError(serverErrorLogger, error));
        // The remote check runs only when no login from connect() is in flight, so a login's own
        // result and this check do not race.
        if (this.connectDisposable.isDisposed()) {
            CompositeDisposable compositeDisposable = this.disposables;
            Single autoConnectCheck = remote.shouldAutoConnect();
            autoConnectCheck = RxExtensions.applySingleSchedulers(autoConnectCheck, this.schedulerProvider);
            final class AutoConnectResultHandler extends Lambda implements Function1 {
                AutoConnectResultHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    this.handleAutoConnectResult((Boolean) o);
                    return Unit.INSTANCE;
                }

                /**
                 * Same decision as after a login: true shows connected, and false runs
                 * scheduleAutoConnect() only while the startup status reports pending.
                 */
                public final void handleAutoConnectResult(Boolean result) {
                    Intrinsics.checkNotNull(result);
                    if (result) {
                        MainView it = MainPresenterImpl.this.getValue();
                        if (it != null) {
                            it.showConnected();
                        }
                    } else if (MainPresenterImpl.getStartupStatus(MainPresenterImpl.this).isStartupPending()) {
                        MainPresenterImpl.triggerAutoConnect(MainPresenterImpl.this);
                    }

                }
            }
            Function1 resultHandler = new AutoConnectResultHandler();
            Consumer onResult = (result) -> acceptAutoConnectResult(resultHandler, result);
            Function1 errorLogger = AutoConnectErrorLogger.INSTANCE;
            // This subscription joins the composite but not connectDisposable, so it never blocks
            // connect().
            compositeDisposable.add(autoConnectCheck.subscribe(onResult, (error) -> acceptAutoConnectError(errorLogger, error)));
        }

        // While a login is still running, the view is told it is connecting again, so a view
        // attached mid-login shows that state too.
        if (RxExtensions.isActive(this.connectDisposable)) {
            MainView it = this.getValue();
            if (it != null) {
                it.setConnecting(true);
            }
        }

    }

    @Override
    public void onViewResumed() {
        // With no view attached this hook does nothing.
        MainView it = this.getValue();
        if (it != null) {
            it.showError();
        }

    }

    @Override
    public void connect() {
        // Only one login at a time: while the previous subscription is still running this call
        // does nothing, and after it succeeds or fails a new call can start again.
        if (this.connectDisposable.isDisposed()) {
            MainView currentView = this.getValue();
            if (currentView != null) {
                // The connecting state set here is cleared by both the success and the error
                // handler.
                currentView.setConnecting(true);
            }

            Single credentialsSource = this.userAuthenticationService.getCredentials();
            final class CredentialsLogin extends Lambda implements Function1 {
                CredentialsLogin() {
                    super(1);
                }

                /**
                 * The credentials from the authentication service go straight back to its own
                 * login().
                 */
                public final CompletableSource login(Credentials credentials) {
                    Intrinsics.checkNotNullParameter(credentials, "credentials");
                    return MainPresenterImpl.getUserAuthenticationService(MainPresenterImpl.this).login(credentials);
                }


                @Override
                public Object invoke(Object p1) {
                    return login((Credentials) p1);
                }
            }
            Function1 loginFunction = new CredentialsLogin();
            // Log in first, then ask whether the app should connect on its own.
            Single loginStream = credentialsSource.flatMapCompletable((credentials) -> {
                return flatMapToLogin(loginFunction, credentials);
            }).andThen(this.userAuthorizationService.shouldAutoConnect());
            // andThen subscribes to shouldAutoConnect() only after login completes; a failed
            // credentials lookup or login skips it and goes to LoginErrorHandler.
            Intrinsics.checkNotNullExpressionValue(loginStream, "andThen(...)");
            loginStream = RxExtensions.applySingleSchedulers(loginStream, this.schedulerProvider);

            final class LoginResultHandler extends Lambda implements Function1 {
                LoginResultHandler() {
                    super(1);
                }

                /**
                 * The connecting state is cleared before the outcome is applied, and the view is
                 * read again each time, so every call uses whatever view is attached at that
                 * moment.
                 */
                public final void handleLoginResult(Boolean result) {
                    MainView it = MainPresenterImpl.this.getValue();
                    if (it != null) {
                        it.setConnecting(false);
                    }

                    Intrinsics.checkNotNull(result);
                    if (result) {
                        it = MainPresenterImpl.this.getValue();
                        if (it != null) {
                            it.showConnected();
                        }
                    } else if (getStartupStatus(MainPresenterImpl.this).isStartupPending()) {
                        MainPresenterImpl.triggerAutoConnect(MainPresenterImpl.this);
                    }

                }


                @Override
                public Object invoke(Object p1) {
                    this.handleLoginResult((Boolean) p1);
                    return Unit.INSTANCE;
                }
            }
            Function1 resultHandler = new LoginResultHandler();
            Consumer onLoginResult = (result) -> acceptLoginResult(resultHandler, result);
            final class LoginErrorHandler extends Lambda implements Function1 {
                LoginErrorHandler() {
                    super(1);
                }

                /**
                 * Logs the failure, clears the connecting state and shows the error; startup
                 * status and the auto-connect step are left untouched on this path.
                 */
                public final void handleLoginError(Throwable throwable) {
                    Timber.e(throwable);
                    MainView it = MainPresenterImpl.this.getValue();
                    if (it != null) {
                        it.setConnecting(false);
                    }

                    it = MainPresenterImpl.this.getValue();
                    if (it != null) {
                        it.showError();
                    }

                }


                @Override
                public Object invoke(Object p1) {
                    this.handleLoginError((Throwable) p1);
                    return Unit.INSTANCE;
                }
            }
            Function1 errorHandler = new LoginErrorHandler();
            Disposable loginDisposable = loginStream.subscribe(onLoginResult, (error) -> acceptLoginError(errorHandler, error));
            Intrinsics.checkNotNullExpressionValue(loginDisposable, "subscribe(...)");
            // The same handle goes into the composite for close() and into connectDisposable for
            // the in-flight checks in connect() and start().
            this.disposables.add(loginDisposable);
            this.connectDisposable = loginDisposable;
        }

    }

    /**
     * These static helpers adapt a Kotlin Function1 to RxJava's function types by invoking it and
     * casting the result; the empty completion callbacks below need no action.
     */
    private static final CompletableSource flatMapToCompletable(Function1 function, Object value) {
        return (CompletableSource) function.invoke(value);
    }

    private static final void onAutoConnectDone() {

    }

    private static final void acceptStartupError(Function1 function, Object value) {
        function.invoke(value);
    }

    @Override
    public void close() {
        // Every tracked subscription is disposed before the view is cleared through
        // PresenterDefaults.onDestroy.
        this.disposables.dispose();
        MainPresenter.PresenterDefaults.onDestroy(this);
    }

    private static final Boolean mapToStartupOption(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    /**
     * The returned Boolean is unboxed for RxJava's Predicate, so it must not be null;
     * AutoConnectIdentity already rejects a null argument.
     */
    private static final boolean filterShouldAutoConnect(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    private static final CompletableSource flatMapToLogin(Function1 function, Object value) {
        return (CompletableSource) function.invoke(value);
    }

    private static final void acceptLoginResult(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void acceptLoginError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void onRefreshTokenDone() {

    }

    private static final void acceptRefreshTokenError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void onServerRefreshDone() {

    }

    private static final void acceptServerRefreshError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void acceptAutoConnectResult(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void acceptAutoConnectError(Function1 function, Object value) {
        function.invoke(value);
    }
}
