/*
 * Each public method turns an app request into an RxJava 1 observable over the injected
 * repositories, queries and VPN controller, and returns it wrapped in an ObservableHandle. Queries
 * on the server database are chained after a cached seeding observable that the constructor
 * starts, so they wait for the bundled lists and fail with the seeding error if seeding failed.
 * Connection and server lookups translate low-level failures into NotPreparedException or
 * ServerUnavailableException. State, statistics and connection details are built from the
 * controller's subjects, with sub-state codes read as string resources.
 */
package vpn.facade;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.account.creation.ConnectionRepository;
import app.auth.AuthRepository;
import app.config.SdkConfig;
import app.database.EmptyCursorException;
import app.device.DeviceInfo;
import app.di.AppModule;
import app.di.VpnComponent;
import app.error.NoPopException;
import app.geo.GeoServerList;
import app.geo.NoServersException;
import app.logging.Logger;
import app.model.AccountSession;
import app.model.GeoInfo;
import app.model.PointOfPresence;
import app.model.ServerStatus;
import app.model.join.PopJoinFactory;
import app.model.join.ServerJoinFactory;
import app.query.GetPops;
import app.query.GetProtocols;
import app.query.GetServers;
import app.subscribe.ObservableHandle;
import app.subscribe.ObservableSubscriber;
import app.update.UpdateActions;
import app.vpn.ConnectionConfigFactory;
import app.vpn.model.AccountInfo;
import app.vpn.model.AuthInfo;
import app.vpn.model.ConnectionConfiguration;
import app.vpn.model.ConnectionInfo;
import app.vpn.model.DataUsage;
import app.vpn.model.GeoData;
import app.vpn.model.LoginInfo;
import app.vpn.model.VpnNotification;
import app.vpn.model.VpnServer;
import app.vpn.model.VpnState;

import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;
import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnStateListener;

import errors.ServerUnavailableException;

import java.util.NoSuchElementException;

import purchase.PurchaseContract;

import rx.Observable;
import rx.schedulers.Schedulers;

import storage.migration.AuthSource;

import vpn.control.VpnController;
import vpn.errors.NotPreparedException;

/**
 * The VPN SDK: builds its own graph (VpnComponent), seeds the server database from the bundled
 * lists, and answers the app through handles over the SDK's parts.
 */
public final class VpnManager implements AuthTokenSource {
    /**
     * Package-private so VpnManagerInjector, in the same package, can assign them; the constructor
     * relies on them being set by its component call before any other method runs.
     */
    AuthRepository authRepository;
    VpnController vpnController;
    UpdateActions updateActions;
    GetPops getPops;
    GetServers getServers;
    GetProtocols getProtocols;
    GeoServerList geoServerList;
    AuthSource authSource;
    AccountSession accountSession;
    FetchIpGeo fetchIpGeo;
    GeoInfo geoInfo;
    DeviceInfo deviceInfo;
    PurchaseContract purchaseContract;
    ConnectionRepository connectionRepository;
    SdkConfig sdkConfig;

    /**
     * The Application, used only by describe() to resolve sub-state string resources.
     */
    private final Context context;

    /** Completes once the server database holds the bundled lists; database reads wait for it. */
    private final Observable<Object> seeded;

    public VpnManager(Application application, SdkConfig config) {
        this.context = application;
        // The next line reads updateActions, so the component must have assigned the fields by the
        // time this call returns.
        VpnComponent.builder().appModule(new AppModule(application, config)).build().onEvent(this);
        // ignoreElements keeps only the end of seeding, and cache runs seeding once and replays
        // its completion or error to each later subscriber.
        this.seeded = updateActions.seedDatabase().subscribeOn(Schedulers.io()).ignoreElements().cache();
        // Subscribing here starts seeding at construction rather than on the first query; a
        // failure is only logged, but the cached error still reaches every query chained through
        // afterSeed.
        this.seeded.subscribe(done -> { }, error -> Logger.INSTANCE.error((Throwable) error, "Failed to seed the server database"));
    }

    private static ObservableHandle handle(Observable observable) {
        return new ObservableSubscriber(observable);
    }

    private Observable afterSeed(Observable query) {
        // Since seeded emits no items, the result carries only the query's items, and the query is
        // subscribed only after seeding completes; if seeding failed, the stream ends with that
        // error and the query never runs.
        return seeded.concatWith(Observable.defer(() -> query));
    }

    @Override
    public ObservableHandle login(String username, String password) {
        return handle(authRepository.login(username, password).map(response -> new LoginInfo((LoginResponse) response)));
    }

    @Override
    public ObservableHandle refreshToken(String username, String password) {
        // Deferred so the stored tokens are read at subscription time, not when the handle is
        // built.
        return handle(Observable.defer(() -> {
            String refreshToken = authSource.getRefreshToken();
            String accessToken = authSource.getAccessToken();
            // If either stored token is missing, a full login with the given credentials takes the
            // place of the refresh; both paths end in the same LoginInfo mapping.
            Observable session = refreshToken == null || accessToken == null
                    ? authRepository.login(username, password)
                    : authRepository.refreshSession(refreshToken, accessToken);
            return session.map(response -> new LoginInfo((LoginResponse) response));
        }));
    }

    @Override
    public ObservableHandle loadAccount() {
        // fromCallable reads the account session only when the handle is subscribed, and again on
        // each new subscription.
        return handle(Observable.fromCallable(this::getSubscriptionInfo));
    }

    @Override
    public AuthInfo getSessionState() {
        // A missing refresh token becomes an empty string, while the access token is passed on as
        // stored, possibly null.
        String refreshToken = authSource.getRefreshToken();
        return new AuthInfo(authSource.getAccessToken(), refreshToken == null ? "" : refreshToken,
                authSource.getAccessExpireEpoch(), authSource.getSubEndEpoch(), authSource.getLastUpdated(),
                authSource.getUsername(), authSource.getPassword());
    }

    @Override
    public AccountInfo getSubscriptionInfo() {
        String email = accountSession.getEmail();
        // A missing email becomes an empty string; the fourth argument is always false here.
        return new AccountInfo(email == null ? "" : email, accountSession.getAccountStatus(), accountSession.getAccountType(),
                false, accountSession.getSubEndEpoch(), accountSession.getUid(), accountSession.getBrazeId());
    }

    @Override
    public ObservableHandle updateServers() {
        return handle(afterSeed(updateActions.updateApi()));
    }

    @Override
    public ObservableHandle getLocations() {
        // Each point of presence goes through PopJoinFactory, and toList emits them all as one
        // list once the query completes.
        return handle(afterSeed(getPops.getAll()).map(new PopJoinFactory()).toList());
    }

    @Override
    public ObservableHandle getServer(String countryCode, String city, String protocol) {
        // Without a country code the server is chosen by protocol alone and city is ignored; with
        // one, the lookup uses country, city and protocol.
        Observable server = countryCode == null
                ? geoServerList.getServerForProtocol(protocol)
                : geoServerList.findServers(countryCode, city, protocol);
        // first() keeps one server; if the lookup finds none, first() fails with
        // NoSuchElementException, which serverError turns into ServerUnavailableException (for
        // example, a country with no server for the protocol).
        return handle(afterSeed(server).map(new ServerJoinFactory()).first()
                .onErrorResumeNext(error -> Observable.error(serverError((Throwable) error))));
    }

    @Override
    public ObservableHandle getPorts(String protocol, String transport, boolean scramble) {
        return handle(afterSeed(getProtocols.fetchPorts(protocol, transport, scramble)));
    }

    @Override
    public boolean isVpnPrepared() {
        return vpnController.isVpnServicePrepared();
    }

    @Override
    public ObservableHandle connect(VpnServer server, VpnNotification notification, VpnNotification revokedNotification,
                                    ConnectionConfiguration configuration) {
        // Deferred so the connection config is built at subscription; an exception thrown while
        // building it goes through connectError like any error from connect.
        return handle(Observable.defer(() -> vpnController.connect(ConnectionConfigFactory.createConnectionConfig(
                server, notification, revokedNotification, configuration, sdkConfig)))
                .onErrorResumeNext(error -> Observable.error(connectError((Throwable) error))));
    }

    /**
     * The errors the app tells apart: no VPN permission, and a server that is not in the server
     * database (its protocols or its point of presence are missing).
     */
    private Throwable connectError(Throwable error) {
        // Checked first, so a missing VPN permission is reported even when the underlying error is
        // one serverError would map.
        if (!vpnController.isVpnServicePrepared()) {
            return new NotPreparedException();
        }
        return serverError(error);
    }

    /** A server missing from the server database (its protocols or its point of presence) is unavailable. */
    private static Throwable serverError(Throwable error) {
        // Any other error type passes through unchanged; the mapped exception keeps only the
        // message, not the cause.
        boolean unavailable = error instanceof NoServersException || error instanceof NoSuchElementException
                || error instanceof EmptyCursorException || error instanceof NoPopException;
        return unavailable ? new ServerUnavailableException(error.getMessage()) : error;
    }

    @Override
    public ObservableHandle disconnect() {
        return handle(vpnController.disconnect2());
    }

    @Override
    public ObservableHandle getState() {
        // Blocks until the sub-state subject gives its first item and builds a single VpnState
        // from it.
        return handle(Observable.fromCallable(() -> state(vpnController.getVpnSubStateSubject().toBlocking().first())));
    }

    @Override
    public ObservableHandle observeState() {
        // The sub-state follows the state, so at each sub-state the controller holds the new state.
        return handle(vpnController.getVpnSubStateSubject().map(this::state));
    }

    private VpnState state(Object subState) {
        // Each call blocks for the first item of the data-transfer subject, so every state carries
        // traffic counters alongside the controller's current state level.
        IVpnDataTransferred transfer = (IVpnDataTransferred) vpnController.getDataTransferSubject().toBlocking().first();
        // The cast requires sub-states to be Integer resource ids.
        return new VpnState(vpnController.getVpnState(), describe((Integer) subState), usage(transfer));
    }

    /** The text of a sub-state: the engines and the controller report string resources. */
    private String describe(int subState) {
        try {
            // 0 means no text; any other value is looked up as a string resource id.
            return subState == 0 ? "" : context.getString(subState);
        } catch (Resources.NotFoundException e) {
            // An id with no matching resource yields an empty string instead of failing the state
            // stream.
            return "";
        }
    }

    private static DataUsage usage(IVpnDataTransferred transfer) {
        // Copies the upload total and difference, then the download total and difference.
        return new DataUsage(transfer.getUp(), transfer.getUpDiff(), transfer.getDown(), transfer.getDownDiff());
    }

    @Override
    public ObservableHandle getConnectionInfo() {
        // zip pairs the first server with the first configuration, and first() ends the handle
        // after that single pair.
        return handle(Observable.zip(vpnController.getServerSubject(), vpnController.getConfigSubject(), (server, pop) -> {
            ServerStatus status = (ServerStatus) server;
            PointOfPresence place = (PointOfPresence) pop;
            return new ConnectionInfo(status.getName(), status.getIpAddress(), place.getCity(), place.getCountryCode(), place.getCountry());
        }).first());
    }

    @Override
    public ObservableHandle getStatistics() {
        // Emits a new DataUsage for each data-transfer item, for as long as the subject emits.
        return handle(vpnController.getDataTransferSubject().map(transfer -> usage((IVpnDataTransferred) transfer)));
    }

    /**
     * The connected check runs at subscription; whatever value is emitted is ignored, and each
     * item only triggers a fresh read of the geoInfo fields.
     */
    @Override
    public ObservableHandle getIpGeo() {
        // While connected, GeoInfo holds the server's place (GeoInfoUpdater); otherwise the API
        // tells where this device's address is, and FetchIpGeo stores that in GeoInfo.
        return handle(Observable.defer(() -> vpnController.getVpnState() == IVpnStateListener.STATE_CONNECTED
                ? (Observable) Observable.just(geoInfo)
                : fetchIpGeo.getIpGeoObservable())
                .map(answer -> new GeoData(geoInfo.getIpAddress(), geoInfo.getLatitude(), geoInfo.getLongitude(),
                        geoInfo.getCountryCode(), geoInfo.getCity())));
    }
}
