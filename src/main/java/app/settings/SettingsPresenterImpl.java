/*
 * Drives the settings screen. It holds the current GeneralConnection in an observable delegate,
 * loads it from ServerSettingsRepository on start and writes it back whenever a setter changes a
 * field. Each setter edits the held object in place, then updateConnection sends it, fetches it
 * again through getServerList and stores the result through setConnection, which makes
 * ConnectionProperty refresh the view. Load and update requests are tracked in their own
 * Disposables, so start begins no load while either request is running and each new update cancels
 * the previous one. Every subscription also joins one CompositeDisposable that close disposes.
 */
package app.settings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.Protocol;
import com.velvivia.consumervpn.domain.model.Settings.GeneralConnection;
import com.velvivia.consumervpn.domain.model.VpnProtocol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import app.auth.AuthenticationService;

import settings.ServerSettingsRepository;

import util.RxExtensions;
import app.settings.SettingsStore;

import vpn.connection.VpnConnection;

import kotlin.reflect.KProperty;

import io.reactivex.rxkotlin.DisposableKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;

public final class SettingsPresenterImpl implements SettingsPresenter {
    private final VpnConnection vpnService;
    private final AuthenticationService authenticationService;
    private final ServerSettingsRepository settingsService;
    /**
     * Passed to RxExtensions whenever schedulers are applied to a request; not otherwise read
     * here.
     */
    private final SettingsStore schedulerProvider;
    /**
     * May be null; every view call checks for null first, so a request that finishes after the
     * view is detached changes nothing on screen.
     */
    private SettingsView view;
    /**
     * These start as already-disposed handles, so the isActive checks and dispose calls have a
     * non-null Disposable before any request exists.
     */
    private Disposable updateSubscription = Disposables.disposed();
    private Disposable loadSubscription = Disposables.disposed();
    /**
     * Owns every subscription made here. Once close disposes it, RxJava disposes anything added
     * later at once, so requests started after close are cancelled immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Delegate behind the "current" property: assigning through setConnection fires
     * ConnectionProperty.afterChange, but mutating the returned object does not.
     */
    private final ReadWriteProperty<SettingsPresenterImpl, GeneralConnection> connectionProperty;
    /**
     * The one KProperty describing "current", passed to the delegate on every get and set.
     */
    static final KProperty[] delegatedProperties = new KProperty[] {
        Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(
                SettingsPresenterImpl.class,
                "current",
                "getCurrent()Lcom/velvivia/consumervpn/domain/model/Settings$GeneralConnection;",
                0
            )
        )
    };

    /**
     * Goes through PresenterDefaults.attach, which throws on a null view, whereas setValue and
     * setView accept null.
     */
    public void attach(SettingsView SettingsView) {
        SettingsPresenter.PresenterDefaults.attach(this, SettingsView);
    }

    @Override
    public void clearValue() {
        SettingsPresenter.PresenterDefaults.initialize(this);
    }

    /**
     * Disposing first means pending load, update and disconnect requests no longer reach their
     * success or error handlers, though their doFinally callbacks still fire on disposal.
     */
    @Override
    public void close() {
        this.disposables.dispose();
        SettingsPresenter.PresenterDefaults.destroy(this);
    }

    /**
     * Disconnects the VPN and logs out only after that completes. If the disconnect fails, logout
     * is never subscribed and the error goes to LogoutErrorLogger.
     */
    @Override
    public void disconnect() {
        Completable completable = this.vpnService
            .disconnect()
            .andThen(this.authenticationService.logout());

        Intrinsics.checkNotNullExpressionValue(completable, "andThen(...)");

        // Thread choice is left to RxExtensions together with schedulerProvider.
        Completable scheduled = RxExtensions.applyCompletableSchedulers(completable, this.schedulerProvider);

        // Success shows the logged-out screen; a failure goes to LogoutErrorLogger.
        Action action = () -> { onDisconnected(this); };

        Function1 callback1 = LogoutErrorLogger.instance;

        // invokeLogoutError adapts the Kotlin Function1 to RxJava's Consumer for the error path.
        Disposable subscribe = scheduled.subscribe(action, value -> invokeLogoutError(callback1, value));

        Disposable disposable = subscribe;
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // The disposable is tracked only by the composite, so calling disconnect again starts an
        // independent chain.
        DisposableKt.addTo(disposable, this.disposables);
    }

    @Override
    public SettingsView getValue() {
        return this.view;
    }

    /**
     * This method and the three after it only forward to the view and do nothing while no view is
     * attached.
     */
    @Override
    public void requestLogout() {
        SettingsView SettingsView = getValue();
        if (SettingsView != null) {
            SettingsView.showLogoutConfirmation();
        }
    }

    @Override
    public void openLegalPage() {
        SettingsView SettingsView = getValue();
        if (SettingsView != null) {
            SettingsView.showAbout();
        }
    }

    @Override
    public void openContactSupport() {
        SettingsView SettingsView = getValue();
        if (SettingsView != null) {
            SettingsView.showContactSupport();
        }
    }

    @Override
    public void openKillSwitch() {
        SettingsView SettingsView = getValue();
        if (SettingsView != null) {
            SettingsView.showKillSwitchDialog();
        }
    }

    /**
     * Each setter edits the held connection in place, which does not trigger ConnectionProperty,
     * then calls updateConnectionDefaults with mask 3 so both callbacks become no-ops. The view
     * refreshes only when the server result is stored.
     */
    @Override
    public void setAutoReconnect(boolean z) {
        getConnection().setAutoReconnect(z);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    /**
     * Same as attach: casts to SettingsView and rejects null, and any other argument type throws
     * ClassCastException.
     */
    @Override
    public void setFallback(Object obj) {
        attach((SettingsView) obj);
    }

    @Override
    public void setLanAccess(boolean lanAccess) {
        getConnection().setLanAccess(lanAccess);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    @Override
    public void setPort(Port port) {
        Intrinsics.checkNotNullParameter(port, "port");
        getConnection().setPort(port);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    @Override
    public void setProtocol(Protocol protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        getConnection().setProtocol(protocol);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    @Override
    public void setStartupConnectOption(GeneralConnection.StartupConnectOption startupConnectOption) {
        Intrinsics.checkNotNullParameter(startupConnectOption, "startupConnectOption");
        getConnection().setStartupConnectOption(startupConnectOption);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    /**
     * Unlike setFallback this assigns directly, so passing null detaches the view.
     */
    @Override
    public void setValue(Object obj) {
        setView((SettingsView) obj);
    }

    @Override
    public void setVpnProtocol(VpnProtocol vpnProtocol) {
        Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
        getConnection().setVpnProtocol(vpnProtocol);
        updateConnectionDefaults(this, null, null, 3, null);
    }

    /**
     * Fills the view's choice lists from every enum constant and shows the ports of the connection
     * held now, which is the constructor default on the first start. It then marks the view as
     * loading and starts a load.
     */
    @Override
    public void start() {
        SettingsView settingsView = getValue();
        if (settingsView != null) {
            settingsView.setStartupOptions(kotlin.collections.ArraysKt.toList(GeneralConnection.StartupConnectOption.values()));
        }
        SettingsView settingsView2 = getValue();
        if (settingsView2 != null) {
            settingsView2.setVpnProtocols(kotlin.collections.ArraysKt.toList(VpnProtocol.values()));
        }
        SettingsView settingsView3 = getValue();
        if (settingsView3 != null) {
            settingsView3.setProtocols(kotlin.collections.ArraysKt.toList(Protocol.values()));
        }
        SettingsView settingsView4 = getValue();
        if (settingsView4 != null) {
            settingsView4.setPorts(getConnection().getPorts());
        }
        SettingsView settingsView5 = getValue();
        if (settingsView5 != null) {
            settingsView5.setLoading(true);
        }
        SettingsView settingsView6 = getValue();
        if (settingsView6 != null) {
            // True while a load or update is still running and false otherwise; the two callbacks
            // below keep the flag in step as the load starts and ends.
            settingsView6.setConnectEnabled(RxExtensions.isActive(this.loadSubscription) || RxExtensions.isActive(this.updateSubscription));
        }

        // Runs when the load is subscribed and reads the view at that moment, not at the time
        // start was called.
        class EnableControls extends Lambda implements Function0 {
            EnableControls() {
                super(0);
            }

            public final void enableControls() {
                SettingsView settingsView = getValue();
                if (settingsView != null) {
                    settingsView.setConnectEnabled(true);
                }
            }

            @Override
            public Object invoke() {
                enableControls();
                return Unit.INSTANCE;
            }
        }

        EnableControls enableControls = new EnableControls();

        // Runs from doFinally, so after the load succeeds, fails or is disposed.
        class DisableControls extends Lambda implements Function0 {
            DisableControls() {
                super(0);
            }

            public final void disableControls() {
                SettingsView settingsView = getValue();
                if (settingsView != null) {
                    settingsView.setConnectEnabled(false);
                }
            }

            @Override
            public Object invoke() {
                disableControls();
                return Unit.INSTANCE;
            }
        }

        DisableControls disableControls = new DisableControls();
        // If a load or update is already active, loadSettings does nothing and neither callback
        // runs, so the flag keeps the value set above.
        loadSettings(enableControls, disableControls);
    }

    /**
     * Static entry used by the local applier classes; storing through setConnection triggers the
     * view refresh in ConnectionProperty.
     */
    public static final void storeConnection(SettingsPresenterImpl settingsPresenterImpl, GeneralConnection generalConnection) {
        settingsPresenterImpl.setConnection(generalConnection);
    }

    /**
     * Returns the live object held by the delegate, so setters that mutate it change the stored
     * value without any notification.
     */
    private final GeneralConnection getConnection() {
        return (GeneralConnection) this.connectionProperty.getValue(this, delegatedProperties[0]);
    }

    private final void setConnection(GeneralConnection generalConnection) {
        this.connectionProperty.setValue(this, delegatedProperties[0], generalConnection);
    }

    /**
     * Success handler of disconnect; it shows the logged-out screen only if a view is still
     * attached.
     */
    private static final void onDisconnected(SettingsPresenterImpl settingsPresenterImpl) {
        Intrinsics.checkNotNullParameter(settingsPresenterImpl, "this$0");
        SettingsView SettingsView = settingsPresenterImpl.getValue();
        if (SettingsView != null) {
            SettingsView.showLoggedOut();
        }
    }

    /**
     * Each invoke or run helper below adapts a Kotlin Function1 or Function0 to an RxJava
     * callback, rejecting a null function first.
     */
    private static final void invokeLogoutError(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    private static final void invokeLoadStart(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    private static final void runLoadFinished(Function0 callback0) {
        Intrinsics.checkNotNullParameter(callback0, "$onFinished");
        callback0.invoke();
    }

    private static final void invokeLoadApply(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    private static final void invokeLoadError(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    // Substitutes a no-op callback for each argument whose bit is set in the mask.
    static void updateConnectionDefaults(
        SettingsPresenterImpl settingsPresenterImpl,
        Function0 callback0,
        Function0 callback02,
        int i,
        Object obj
    ) {
        // Example: mask 3 sets both bits (3 & 1 = 1, 3 & 2 = 2), so both callbacks are replaced;
        // with mask 1 the second argument is kept as passed.
        if ((i & 1) != 0) {
            callback0 = NoOpAction.instance;
        }
        if ((i & 2) != 0) {
            callback02 = NoOpCallback.instance;
        }
        settingsPresenterImpl.updateConnection(callback0, callback02);
    }

    private static final void invokeUpdateError(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    private static final void invokeUpdateStart(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    private static final void runUpdateFinished(Function0 callback0) {
        Intrinsics.checkNotNullParameter(callback0, "$onFinished");
        callback0.invoke();
    }

    private static final void invokeUpdateApply(Function1 callback1, Object obj) {
        Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        callback1.invoke(obj);
    }

    /**
     * Starts fetching the connection unless a load or update is already active. callback0 runs on
     * subscribe and callback02 runs in doFinally.
     */
    private final void loadSettings(Function0 callback0, Function0 callback02) {
        if (!RxExtensions.isActive(this.loadSubscription) && !RxExtensions.isActive(this.updateSubscription)) {
            // The applier below treats the value getServerList emits as a GeneralConnection.
            Single scheduled = RxExtensions.applySingleSchedulers(this.settingsService.getServerList(), this.schedulerProvider);
            Function1 startNotifier = new LoadStartNotifier(callback0);
            // Because doFinally runs after success, error or disposal, callback02 follows
            // callback0 whether the request succeeds, fails or is cancelled.
            Single single = scheduled
                .doOnSubscribe(value -> invokeLoadStart(startNotifier, value))
                .doFinally(() -> { runLoadFinished(callback02); });

            final class LoadedConnectionApplier extends Lambda implements Function1 {
                LoadedConnectionApplier() {
                    super(1);
                }

                public final void applyLoadedConnection(GeneralConnection generalConnection) {
                    SettingsPresenterImpl settingsPresenter = SettingsPresenterImpl.this;
                    // Throws on a null emission before it can replace the stored connection.
                    Intrinsics.checkNotNull(generalConnection);
                    SettingsPresenterImpl.storeConnection(settingsPresenter, generalConnection);
                }

                @Override
                public Object invoke(Object p1) {
                    applyLoadedConnection((GeneralConnection) p1);
                    return Unit.INSTANCE;
                }
            }

            Function1 connectionApplier = new LoadedConnectionApplier();
            Consumer consumer = value -> invokeLoadApply(connectionApplier, value);
            Function1 errorLogger = LoadErrorLogger.instance;
            // Errors are only logged, and the held connection stays as it was.
            Disposable subscribe = single.subscribe(consumer, value -> invokeLoadError(errorLogger, value));

            Disposable disposable = subscribe;
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            // addTo returns the same Disposable, so loadSubscription now tracks this request for
            // the guard above.
            this.loadSubscription = DisposableKt.addTo(disposable, this.disposables);
        }
    }

    /**
     * Sends the held connection to the repository, then fetches it again and stores that result.
     * Nothing here waits for or cancels a running load, so whichever request emits last decides
     * the stored value.
     */
    private final void updateConnection(Function0 callback0, Function0 callback02) {
        // Cancels a still-running earlier update so only the latest edit's result is stored; the
        // earlier update's doFinally callback still runs.
        if (RxExtensions.isActive(this.updateSubscription)) {
            this.updateSubscription.dispose();
        }
        // andThen subscribes getServerList only after updateGeneralConnection completes, so a
        // failed update skips the fetch and goes to UpdateErrorLogger.
        Single serverList = this.settingsService
            .updateGeneralConnection(getConnection())

            .andThen(this.settingsService.getServerList());

        Intrinsics.checkNotNullExpressionValue(serverList, "andThen(...)");
        Single scheduled = RxExtensions.applySingleSchedulers(serverList, this.schedulerProvider);
        // Plays the same start-callback role as LoadStartNotifier, here for updates.
        Function1 startNotifier = new SubscribeStartNotifier(callback0);
        Single single = scheduled
            .doOnSubscribe(value -> invokeUpdateStart(startNotifier, value))
            .doFinally(() -> { runUpdateFinished(callback02); });

        final class InitialConnectionApplier extends Lambda implements Function1 {
            InitialConnectionApplier() {
                super(1);
            }

            public final void applyConnection(GeneralConnection generalConnection) {
                SettingsPresenterImpl settingsPresenter = SettingsPresenterImpl.this;
                Intrinsics.checkNotNull(generalConnection);
                SettingsPresenterImpl.storeConnection(settingsPresenter, generalConnection);
            }

            @Override
            public Object invoke(Object p1) {
                applyConnection((GeneralConnection) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 connectionApplier = new InitialConnectionApplier();
        Consumer consumer = value -> invokeUpdateApply(connectionApplier, value);
        Function1 errorLogger = UpdateErrorLogger.instance;
        Disposable subscribe = single.subscribe(consumer, value -> invokeUpdateError(errorLogger, value));

        Disposable disposable = subscribe;
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // Replacing the handle lets the next update, and the guard in loadSettings, see this
        // request as active.
        this.updateSubscription = DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * All four dependencies are required, and a null argument throws before any field is set.
     */
    public SettingsPresenterImpl(ServerSettingsRepository settingsService, VpnConnection vpnService, AuthenticationService authenticationService, SettingsStore schedulerProvider) {
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(vpnService, "vpnService");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.settingsService = settingsService;
        this.vpnService = vpnService;
        this.authenticationService = authenticationService;
        this.schedulerProvider = schedulerProvider;
        // This is the starting value until the first load or update result is stored.
        GeneralConnection connection = new GeneralConnection(false, false, null, null, null, null,
                null, 255, null);
        // Given to the delegate as its initial value, so no view update happens for it.
        this.connectionProperty = new ConnectionProperty(connection, this);
    }

    /**
     * Plain assignment with no null check; setValue routes here.
     */
    public void setView(SettingsView SettingsView) {
        this.view = SettingsView;
    }
}
