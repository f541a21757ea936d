/*
 * Connects a VPN service to a ConnectionView. start() subscribes to connection state, state
 * events, connect requests from the event bus, connection info and notification permission, and
 * pushes each result to the attached view when one is set. The connection state lives in a
 * delegated property whose delegate reacts to every assignment, reloading location info on
 * CONNECTED and re-reading requested-location settings on DISCONNECTED. connect() only runs from a
 * disconnected state and turns failures into view messages, while disconnect() cancels a pending
 * connect and starts at most one disconnect. Every subscription goes into one CompositeDisposable,
 * which close() disposes.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import app.location.CityLocation;
import app.location.CountryServerLocation;
import app.location.EmptyServerLocation;

import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.ServerLocation;

import vpn.errors.MessageException;
import errors.ServerUnavailableException;

import connection.ConnectionEventBus;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import timber.log.Timber;

import notifications.NotificationState;
import notifications.StateProvider;

import kotlin.reflect.KProperty;

import util.RxExtensions;
import app.settings.SettingsStore;

import io.reactivex.rxkotlin.DisposableKt;

import settings.ServerSettingsRepository;

import io.reactivex.schedulers.Schedulers;

import vpn.connection.VpnConnection;

import vpn.errors.NotPreparedException;

public final class ConnectionPresenter implements LicensesContract<ConnectionView> {
    // Property metadata for the delegated connection state
    static final KProperty[] delegatedProperties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConnectionPresenter.class,
                "connectionState",
                "getConnectionState()Lcom/velvivia/consumervpn/domain/model/ConnectionState;", 0))
    };

    /**
     * Every subscription made here is added to this container, and close() disposes them all
     * together. Once disposed, the container immediately disposes anything added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These per-purpose handles let an observer or an operation be cancelled and replaced. They
     * start as already-disposed handles rather than null, so they can be checked and disposed
     * without null checks.
     */
    private Disposable connectionStateSubscription = Disposables.disposed();

    private Disposable settingsSubscription = Disposables.disposed();

    private Disposable connectSubscription = Disposables.disposed();

    private Disposable disconnectSubscription = Disposables.disposed();

    private Disposable connectionEventSubscription = Disposables.disposed();

    /**
     * The attached view is null until one is set, so every use reads it through getValue() and
     * checks for null first.
     */
    private ConnectionView view;

    private final VpnConnection vpnService;

    /**
     * Despite its type name, this is used only as the source of the io() and main() schedulers.
     */
    private final SettingsStore schedulerProvider;

    private final ServerSettingsRepository settingsService;

    private final ConnectionEventBus connectionEventBus;

    private final StateProvider notificationPermissionInteractor;

    /**
     * This stores the connection state, starting at UNKNOWN. Every write through it runs
     * ConnectionStateObservable.afterChange.
     */
    private final ReadWriteProperty connectionStateDelegate;

    public ConnectionPresenter(
        VpnConnection vpnService, SettingsStore schedulerProvider, 
        ServerSettingsRepository settingsService, ConnectionEventBus connectionEventBus, 
        StateProvider notificationPermissionInteractor) {
        this.vpnService = vpnService;
        this.schedulerProvider = schedulerProvider;
        this.settingsService = settingsService;
        this.connectionEventBus = connectionEventBus;
        this.notificationPermissionInteractor = notificationPermissionInteractor;
        // Because the state starts as UNKNOWN, connect() does nothing until the service has
        // reported DISCONNECTED or DISCONNECTED_ERROR.
        this.connectionStateDelegate = new ConnectionStateObservable(ConnectionState.UNKNOWN,
                this);
    }

    private void observeConnectionState() {
        // Disposing the previous subscription before replacing it means repeated start() calls
        // leave only one live state observer.
        if (RxExtensions.isActive(connectionStateSubscription)) {
            connectionStateSubscription.dispose();
        }

        // Each emitted state goes through setConnectionState, so the delegate's afterChange runs.
        // Errors are only logged.
        connectionStateSubscription = DisposableKt.addTo(
            RxExtensions.applySingleSchedulers(vpnService.observeState(), schedulerProvider)
            .subscribe(state -> setConnectionState(state),
                ConnectStateErrorLogger.INSTANCE::invoke),
            disposables);
    }

    private void observeConnectionEvents() {
        if (RxExtensions.isActive(connectionEventSubscription)) {
            connectionEventSubscription.dispose();
        }

        // Every bus event triggers connect() with the payload ignored, and connect() itself drops
        // the request unless the state is disconnected.
        connectionEventSubscription = DisposableKt.addTo(
            connectionEventBus.events()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(event -> {
                    connect();
                }), disposables);
    }

    private void observeConnectionStatus() {
        // distinctUntilChanged drops back-to-back equal states from this stream. No handle is
        // kept, so this subscription ends only when disposables is disposed.
        DisposableKt.addTo(vpnService.observeEvents()
            .distinctUntilChanged()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(state -> setConnectionState(state),
                ConnectStateUpdateErrorLogger.INSTANCE::invoke),
            disposables);
    }

    private void setConnectionState(ConnectionState state) {
        // Writing through the delegate instead of a plain field is what triggers the view updates
        // in ConnectionStateObservable.
        this.connectionStateDelegate.setValue(this, ConnectionPresenter.delegatedProperties[0],
                state);
    }

    /**
     * This runs on each CONNECTED assignment through refreshLocationInfo. Each call adds two new
     * subscriptions to disposables and leaves earlier ones in place.
     */
    private void observeLocationInfo() {
        DisposableKt.addTo(
            RxExtensions.applySingleSchedulers(vpnService.observeConnectionInfo(), schedulerProvider)
            .subscribe(ipInfo -> {
                ConnectionView connectionView = getValue();
                if (connectionView != null) {
                    connectionView.showIpAddress(ipInfo.getIpAddress());
                }
                connectionView = getValue();
                if (connectionView != null) {
                    connectionView.refreshConnectionInfo();
                }
            }, PublicIpErrorLogger.INSTANCE::invoke), disposables);
        DisposableKt.addTo(
            RxExtensions.applySingleSchedulers(vpnService.observeConnectedServer(), schedulerProvider)
            .subscribe(server -> {
                // A CityLocation shows both city and country, and a CountryServerLocation shows
                // only the country. Any other location type shows nothing but still reaches the
                // refresh below.
                ServerLocation serverLocation = server.getLocation();
                
                if (serverLocation instanceof CityLocation) {
                    ConnectionView connectionView = getValue();
                    if (connectionView != null) {
                        connectionView.showConnectedLocation(
                                ((CityLocation) serverLocation).getCityName(),
                                ((CityLocation) serverLocation).getCountryName());
                    }
                } else if (serverLocation instanceof CountryServerLocation) {
                    ConnectionView connectionView = getValue();
                    if (connectionView != null) {
                        connectionView.showConnectedServer(((CountryServerLocation) serverLocation)
                                .getCountryName());
                    }
                }

                // The connection info is refreshed for every server emission, whichever location
                // branch ran.
                ConnectionView connectionView = getValue();
                if (connectionView != null) {
                    connectionView.refreshConnectionInfo();
                }
            }, ConnectedServerErrorLogger.INSTANCE::invoke), disposables);
    }

    /**
     * Clears the shown connection info, then replaces the settings subscription and shows the
     * requested location. An EmptyServerLocation shows the fastest option, and unknown location
     * types are ignored.
     */
    private void observeConnectionRequests() {
        ConnectionView connectionView = getValue();
        
        if (connectionView != null) {
            connectionView.resetConnectionInfo();
        }
        
        if (RxExtensions.isActive(settingsSubscription)) {
            settingsSubscription.dispose();
        }

        settingsSubscription = DisposableKt.addTo(
            RxExtensions.applySingleSchedulers(settingsService.observeSettings(), schedulerProvider)
            .subscribe(connectionRequest -> {
                ServerLocation location = connectionRequest.getLocation();
                if (location instanceof EmptyServerLocation) {
                    ConnectionView localConnectionView = getValue();
                    if (localConnectionView != null) {
                        localConnectionView.showFastestLocation();
                    }
                } else if (location instanceof CityLocation) {
                    ConnectionView localConnectionView = getValue();
                    if (localConnectionView != null) {
                        localConnectionView.showRequestedLocation(
                                ((CityLocation) location).getCityName(),
                                ((CityLocation) location).getCountryName());
                    }
                } else if (location instanceof CountryServerLocation) {
                    ConnectionView localConnectionView = getValue();
                    if (localConnectionView != null) {
                        localConnectionView.showRequestedServer(((CountryServerLocation) location)
                                .getCountryName());
                    }
                }
            }, StateErrorLogger.INSTANCE::invoke), disposables);
    }

    /**
     * These static entry points let ConnectionStateObservable, which only holds a reference to the
     * presenter, reach the private observers.
     */
    public static void refreshLocationInfo(ConnectionPresenter presenter) {
        presenter.observeLocationInfo();
    }

    public static void restartConnectionRequests(ConnectionPresenter presenter) {
        presenter.observeConnectionRequests();
    }

    private void observePermissionState()  {
        // This uses Schedulers.io() directly rather than the store's io(). Only
        // NotificationState.Disabled changes the view, and every other state is ignored.
        DisposableKt.addTo(notificationPermissionInteractor.observeState()
            .subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider.main())
            .subscribe(state -> {
                if (state.equals(NotificationState.Disabled.instance)) {
                    ConnectionView connectionView = getValue();
                    if (connectionView != null) {
                        connectionView.showPermissionDenied();
                    }
                }
            }, PermissionErrorLogger.INSTANCE::invoke),
            disposables);
    }

    private void connect() {
        // connect() itself never changes the state; only the service's streams do. For example,
        // two quick connect requests while the state is still DISCONNECTED both pass this check,
        // and the second disposes the first's connect subscription.
        if (getConnectionState() == ConnectionState.DISCONNECTED
                || getConnectionState() == ConnectionState.DISCONNECTED_ERROR) {
            if (RxExtensions.isActive(connectSubscription)) {
                connectSubscription.dispose();
            }

            // A pending disconnect is cancelled so that its completion callback, which re-reads
            // the settings, cannot run after the new connect starts.
            if (RxExtensions.isActive(disconnectSubscription)) {
                disconnectSubscription.dispose();
            }

            ConnectionView connectionView = getValue();
            if (connectionView != null) {
                connectionView.showConnecting();
            }

            connectSubscription = DisposableKt.addTo(
                RxExtensions.applyCompletableSchedulers(vpnService.connect(), schedulerProvider)
                .subscribe(
                    () -> {}, throwable -> {
                        // On any failure, the requested-location display is restored first. The
                        // error type then picks the view message.
                        restartConnectionRequests(this);

                        if (throwable instanceof NotPreparedException) {
                            ConnectionView localConnectionView = getValue();
                            if (localConnectionView != null) {
                                localConnectionView.showNotConnectedError();
                            }
                        } else if (throwable instanceof ServerUnavailableException) {
                            ConnectionView localConnectionView2 = getValue();
                            if (localConnectionView2 != null) {
                                localConnectionView2.showServerUnavailable();
                            }
                        } else if (throwable instanceof MessageException) {
                            // A MessageException with a null message falls back to the generic
                            // error. Throwables of any other type are only logged and leave the
                            // view unchanged.
                            String msg = throwable.getMessage();
                            if (msg != null) {
                                ConnectionView localConnectionView3 = getValue();
                                if (localConnectionView3 != null) {
                                    localConnectionView3.showErrorMessage(msg);
                                }
                            } else {
                                ConnectionView localConnectionView4 = getValue();
                                if (localConnectionView4 != null) {
                                    localConnectionView4.showGenericError();
                                }
                            }
                        } else {
                            Timber.Forest
                                .d(throwable, "Unknown error when connecting to the vpn");
                        }

                    }), disposables);
        }
    }

    private void observeConnectionInfo() {
        disposables.add(
            RxExtensions.applySingleSchedulers(vpnService.observeConnectionInfo(), schedulerProvider)
            .subscribe(GeoInfoIgnorer.INSTANCE::invoke, GeoInfoErrorLogger.INSTANCE::invoke));
    }

    private ConnectionState getConnectionState() {
        // The state is read through the same delegate and property reference used for writes. It
        // is UNKNOWN until the first emission arrives.
        return (ConnectionState) this.connectionStateDelegate.getValue(
                (Object) this, ConnectionPresenter.delegatedProperties[0]);
    }

    @Override
    public ConnectionView getValue() {
        // Returns the attached view, or null when none is set. Every caller in this class handles
        // null.
        return view;
    }

    public void setView(ConnectionView view) {
        this.view = view;
    }

    @Override
    public void disconnect() {
        ConnectionView connectionView = getValue();
        if (connectionView != null) {
            connectionView.resetConnectionInfo();
        }

        if (RxExtensions.isActive(connectSubscription)) {
            connectSubscription.dispose();
        }

        if (!RxExtensions.isActive(disconnectSubscription)) {
            disconnectSubscription = DisposableKt.addTo(
                RxExtensions.applyCompletableSchedulers(vpnService.disconnect(), schedulerProvider)
                .subscribe(() -> {
                    // After a successful disconnect, the requested location is shown again.
                    // Disconnect errors are discarded by DisconnectErrorIgnorer.
                    observeConnectionRequests();
                }, DisconnectErrorIgnorer.INSTANCE::invoke), disposables);
        }
    }

    @Override
    public void handleAuthError() {
        ConnectionView connectionView = getValue();
        if (connectionView != null) {
            connectionView.showAuthError();
        }
    }

    @Override
    public void close() {
        // Subscriptions are disposed before the view is detached through ContractHelpers.
        // Afterwards, start() cannot create live subscriptions because the container is already
        // disposed.
        disposables.dispose();
        LicensesContract.ContractHelpers.detachView(this);
    }

    @Override
    public void clearValue() {
        LicensesContract.ContractHelpers.releaseView(this);
    }

    @Override
    public void setValue(ConnectionView view) {
        this.setView(view);
    }

    @Override
    public void setFallback(ConnectionView fallbackView) {
        // A fallback view goes through ContractHelpers.attachView rather than straight into
        // setView.
        this.attachView(fallbackView);
    }

    @Override
    public void onItemSelected() {
        // Re-reads the settings so the view shows the currently requested location.
        observeConnectionRequests();
    }

    @Override
    public void onRefresh() {
        // Both onRefresh and onConnectRequested go through the same state check in connect().
        connect();
    }

    public void attachView(ConnectionView view) {
        LicensesContract.ContractHelpers.attachView(this, view);
    }

    @Override
    public void onConnectRequested() {
        connect();
    }

    @Override
    public void start() {
        // The progress indicator is hidden before the observers are subscribed. Each observe
        // method here replaces or adds subscriptions without checking whether start() already ran.
        ConnectionView connectionView = getValue();
        if (connectionView != null) {
            connectionView.setProgressVisible(false);
        }
        observeConnectionState();
        observeConnectionStatus();
        observeConnectionEvents();
        observeConnectionInfo();
        observePermissionState();
    }
}
