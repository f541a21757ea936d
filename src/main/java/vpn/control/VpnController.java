/*
 * Runs the VPN connection life cycle on top of IVpnApi and records what it learns in Rx subjects.
 * connect chains a service-prepared check, ConnectStep, ConfigCheck and ConnectErrorHandler,
 * subscribed on a single worker thread. connectInternal then builds an OpenVPN, IKEv2 or WireGuard
 * configuration, looks up the server's PopJoin, publishes the server and pop config, and only then
 * calls vpnApi.connect. State callbacks from the VPN API and state reports from the helper classes
 * all pass through onVpnStateChanged. That method drops repeats, drives the retry window, the geo
 * update and maintenance polling, and publishes state and substate. disconnect2 forces
 * DISCONNECTED before asking the API to disconnect.
 */
package vpn.control;

import android.content.Context;
import android.net.VpnService;

import app.error.NoPopException;
import app.serverupdate.ServerListLoader;
import app.vpn.auth.Credentials2;
import app.vpn.config.ConnectionConfiguration;
import app.vpn.config.ConnectionCreator;
import app.vpn.config.ConnectionOptions;
import app.vpn.config.GeoInfoUpdater;
import app.vpn.config.RateWindow;
import app.vpn.config.VpnMaintenance;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile;
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType;
import com.vallazo.vpn.module.wireguard.api.connection.WireGuardConfiguration;

import com.vallazo.vpn.module.wireguard.api.model.VpnProfile;

import app.model.ConnectedProtocol;
import app.model.PointOfPresence;
import app.model.ServerStatus;

import substate.VpnSubState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.logging.Logger;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnLog;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.IVpnApi;
import com.cyvano.vpn.module.common.api.VpnApi;

import com.cyvano.vpn.module.common.api.attachment.ScrambleAttachment;
import com.cyvano.vpn.module.common.api.io.RawStringLoader;

import com.wireguard.config.BadConfigException;


import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

import app.vpn.auth.OpenVpnAuth;

import app.entity.PopJoin;

import app.vpn.openvpn.config.OpenVpnConfigBuilder;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.Protocol;

import vpn.VpnConnectionFactory;

import usage.EmptyDataTransfer;
import vpn.usage.TimestampedDataTransfer;

import vpn.notification.NotificationConfiguration;

import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * VpnController drives VPN connections through the VPN manager and exposes
 * the connection state, server, configuration and data transfer as observables.
 */
public final class VpnController implements IVpnStateListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Used to create VpnApi, to load the raw config resource, route arrays and message strings,
     * and for VpnService.prepare.
     */
    private final Context context;
    /**
     * Supplies the maintenance Observable fetched for each server in observeServerUpdates.
     */
    private final VpnStatusManager statusManager;
    private final ConnectionCreator connectionFactory;
    /**
     * Passed straight to flatMap in connectInternal to turn a ServerStatus into PopJoin emissions.
     */
    private final ServerListLoader serverToPopJoinFunction;
    /**
     * Receives the last server and pop config each time the state becomes CONNECTED.
     */
    private final GeoInfoUpdater geoManager;
    private final Scheduler scheduler;
    private final IVpnApi vpnApi;
    /**
     * Starts with EmptyDataTransfer and receives TimestampedDataTransfer values only while the
     * state is CONNECTED.
     */
    private final Subject dataTransferSubject;
    /**
     * Latest substate. It starts at VpnSubState.INITIAL and is read back as a number by
     * getLastVpnSubState.
     */
    private final Subject vpnSubStateSubject;
    /**
     * Started when the state becomes CONNECTED, and stopped on DISCONNECTED or DISCONNECTED_ERROR.
     */
    private final RateWindow connectionRetry;
    /**
     * Pop config of the server being connected. It has no initial value and is first filled by
     * connectInternal once a PopJoin arrives.
     */
    private final Subject configSubject;
    /**
     * Server being connected, published together with configSubject. It can hold null when the
     * options carry no server, and ServerPresenceCheck filters that out.
     */
    private final Subject serverSubject;
    /**
     * Latest state. It starts at 0, so getVpnState never waits.
     */
    private final Subject vpnStateSubject;
    /**
     * VpnMaintenance values published by observeServerUpdates; it has no initial value.
     */
    private final Subject vpnDataSubject;
    /**
     * The live maintenance subscription. observeServerUpdates replaces it under the object lock,
     * cancelling the old one first.
     */
    private Subscription serverUpdatesSubscription;

    public VpnController(Context context,
                         VpnStatusManager vpnStatusManager,
                         ConnectionCreator vpnConnectionFactory,
                         ServerListLoader serverToPopJoinFunction,
                         GeoInfoUpdater vpnGeoManager) {
        // Each dependency is checked for null up front, so a missing one throws at construction
        // rather than at first use.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vpnStatusManager, "vpnStatusManager");
        Intrinsics.checkNotNullParameter(vpnConnectionFactory, "vpnConnectionFactory");
        Intrinsics.checkNotNullParameter(serverToPopJoinFunction, "serverToPopJoinFunction");
        Intrinsics.checkNotNullParameter(vpnGeoManager, "vpnGeoManager");
        this.context = context;
        this.statusManager = vpnStatusManager;
        this.connectionFactory = vpnConnectionFactory;
        this.serverToPopJoinFunction = serverToPopJoinFunction;
        this.geoManager = vpnGeoManager;

        // Single worker thread for connect and disconnect work
        Scheduler from = Schedulers.from(
                new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        runnable -> new Thread(runnable, "VpnThread")));
        // With one core thread, one maximum thread and an unbounded queue, queued tasks run one at
        // a time on VpnThread and are never rejected for lack of room.
        this.scheduler = from;
        this.vpnApi = new VpnApi(context);
        this.connectionRetry = new RateWindow(0, 1, null);
        BehaviorSubject create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.serverSubject = create;
        BehaviorSubject create2 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
        this.configSubject = create2;
        BehaviorSubject create3 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create3, "create(...)");
        this.vpnDataSubject = create3;
        // The state and substate subjects get initial values, so blocking reads of them return at
        // once.
        vpnSubStateSubject = BehaviorSubject.create(VpnSubState.INITIAL);
        dataTransferSubject = BehaviorSubject.create(new EmptyDataTransfer());
        vpnStateSubject = BehaviorSubject.create(0);

        // Registration comes last, so a callback that arrives right away finds every subject
        // already created.
        vpnApi.registerStateListener(this);
    }

    /**
     * Returns the latest pop config, which onVpnStateChanged still checks for null. If nothing has
     * been published yet, the blocking read waits for the first value.
     */
    private final PointOfPresence getLastConfig() {
        Object last = this.configSubject.toBlocking().first();
        return (PointOfPresence) last;
    }

    /**
     * Same blocking read for the server subject. Null is possible when the options carried no
     * server.
     */
    private final ServerStatus getLastServerState() {
        Object first = this.serverSubject.toBlocking().first();
        return (ServerStatus) first;
    }

    /**
     * Never waits, because the substate subject starts with INITIAL.
     */
    private final int getLastVpnSubState() {
        Object last = this.vpnSubStateSubject.toBlocking().first();
        Intrinsics.checkNotNullExpressionValue(last, "first(...)");
        return ((Number) last).intValue();
    }

    /**
     * buildOpenVpnConfiguration builds the connection for the OpenVpn configuration
     *
     * @return OpenVpnConfiguration
     */
    private OpenVpnConfiguration buildOpenVpnConfiguration(ConnectionOptions connectionOptions) {
        // Protocol, credentials and server are required; a null one throws NullPointerException at
        // its check.
        ConnectedProtocol protocol = connectionOptions.getProtocol();
        Intrinsics.checkNotNull(protocol);
        Credentials2 credentials = connectionOptions.getCredentials();
        Intrinsics.checkNotNull(credentials);
        ServerStatus server = connectionOptions.getServer();
        Intrinsics.checkNotNull(server);
        String serverHost = server.getHost();
        String hostname = server.getHost();
        // Collects extra config lines in this order: the scramble attachment, the remap line, the
        // verbosity line, then the bundled raw resource text.
        OpenVpnConfigBuilder openVpnConfigurationOptions = new OpenVpnConfigBuilder();

        // The scramble key must be non-null whenever scrambling is on.
        if (connectionOptions.isScrambleOn()) {
            String obfuscationKey = protocol.getObfuscationKey();
            Intrinsics.checkNotNull(obfuscationKey);
            openVpnConfigurationOptions.addLine(new ScrambleAttachment(ScrambleAttachment.OBFUSCATE, obfuscationKey).getAttachment());
        }

        if (!connectionOptions.isReconnectOn()) {
            // Without reconnect, OpenVPN's USR1 restart signal is remapped to SIGTERM, so the
            // process ends instead of restarting.
            openVpnConfigurationOptions.addLine("remap-usr1 SIGTERM");
        }

        // For example, debug level 3 adds the line "verb 3".
        openVpnConfigurationOptions.addLine("verb " + connectionOptions.getDebugLevel());

        RawStringLoader configExtras = new RawStringLoader(context, VpnConstants.CONFIG_RES_ID);
        openVpnConfigurationOptions.addLine(configExtras.load());

        String socketPort = String.valueOf(protocol.getPort());
        String socketType = protocol.getTransport();

        Intrinsics.checkNotNull(socketType);
        // Lowercasing with a fixed locale keeps the comparison independent of the device locale.
        Intrinsics.checkNotNullExpressionValue(Locale.ENGLISH, "ENGLISH");
        String lowerCase = socketType.toLowerCase(Locale.ENGLISH);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Only "tcp" in any letter case selects TCP: "TCP" lowers to "tcp" and gives TCP, while
        // "udp" or any other text falls back to UDP.
        Protocol socketType2 = Intrinsics.areEqual(lowerCase, "tcp") ?
                Protocol.TCP :
                Protocol.UDP;
        Logger logger = Logger.INSTANCE;
        logger.info("OpenVpnEncryption Port: " + socketPort);
        logger.info("OpenVpnEncryption Protocol: " + socketType2);
        logger.info("Server Name: " + hostname);
        logger.info("Server Host: " + serverHost);

        // The cipher is required. The port is read again here for the profile.
        String cipher = protocol.cipher();
        Intrinsics.checkNotNull(cipher);
        int port = protocol.getPort();
        boolean overrideMobileMtu = connectionOptions.isOverrideMobileMtu();
        boolean localLanAllowed = connectionOptions.isLocalLanAllowed();
        List splitTunnelApps = connectionOptions.getSplitTunnelApps();
        List domains = connectionOptions.getDomains();
        Intrinsics.checkNotNull(serverHost);
        // The profile takes host, transport, cipher and port from the server and protocol, and the
        // MTU, local LAN, split-tunnel and domain settings from the options.
        com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration openVpnProfile = new com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration(serverHost, socketType2, cipher, port, overrideMobileMtu, true, localLanAllowed, splitTunnelApps, domains);
        String username = credentials.getUsername();
        Intrinsics.checkNotNullExpressionValue(username, "getUsername(...)");
        String password = credentials.getPassword();
        Intrinsics.checkNotNullExpressionValue(password, "getPassword(...)");
        // Username and password must both be non-null, or the checks above throw.
        OpenVpnAuth.UserPass authType = new OpenVpnAuth.UserPass(username, password);
        // Both notification settings are required for the returned configuration.
        NotificationConfiguration notificationConfiguration = connectionOptions.getNotificationConfiguration();
        Intrinsics.checkNotNull(notificationConfiguration);
        NotificationConfiguration vpnRevokedNotification = connectionOptions.getVpnRevokedNotification();
        Intrinsics.checkNotNull(vpnRevokedNotification);

        return new OpenVpnConfiguration(
                openVpnProfile,
                authType,
                notificationConfiguration,
                vpnRevokedNotification,
                openVpnConfigurationOptions);
    }

    /**
     * buildStrongSwanConfiguration builds the connection for the StrongSwan Configuration
     *
     * @return StrongSwanConfiguration
     */
    private StrongSwanConfiguration buildStrongSwanConfiguration(ConnectionOptions connectionOptions) {
        Logger.INSTANCE.info("StrongSwan configuration requested");

        // Unlike the OpenVPN builder, this one accepts a null protocol, server or credentials and
        // passes null values on.
        ConnectedProtocol protocol = connectionOptions.getProtocol();
        String password = null;
        String hostname = protocol != null ? protocol.getHostname() : null;
        // A missing or blank protocol hostname, such as "  ", falls back to the options' remote
        // id.
        if (hostname == null || StringsKt.isBlank(hostname)) {
            hostname = connectionOptions.getRemoteId();
        }
        // With local LAN allowed, every route entry is joined with spaces, so ["a", "b"] gives
        // "a b". Otherwise the VpnMessages.UNKNOWN string is used.
        String routes = connectionOptions.isLocalLanAllowed() ?
                ArraysKt.joinToString(context.getResources().getStringArray(VpnArrays.ALL_ROUTES),
                        " ", "", "", -1, "...", null) :
                context.getString(VpnMessages.UNKNOWN);
        Intrinsics.checkNotNull(routes);

        ServerStatus server = connectionOptions.getServer();
        String serverHost = server != null ? server.getHost() : null;
        Credentials2 credentials = connectionOptions.getCredentials();
        String username = credentials != null ? credentials.getUsername() : null;
        if (credentials != null) {
            password = credentials.getPassword();
        }
        int port = connectionOptions.getPort();
        // Converting to a sorted set orders the split-tunnel apps and drops duplicates, so ["b",
        // "a", "b"] becomes {a, b}.
        SortedSet<String> splitTunnel = CollectionsKt.toSortedSet(connectionOptions.getSplitTunnelApps());
        // The profile type is fixed to IKEV2_EAP whatever the options say.
        StrongSwanVpnProfile strongSwanVpnProfile = new StrongSwanVpnProfile(serverHost, username, password, null, null, hostname, null, null, port, splitTunnel, StrongSwanVpnType.IKEV2_EAP, null, routes, connectionOptions.getDomains(), 216, null);
        Logger logger = Logger.INSTANCE;
        logger.debug("StrongSwan Configuration: " + strongSwanVpnProfile);
        // The notification settings are required even though the rest of this builder accepts
        // nulls.
        NotificationConfiguration notificationConfiguration = connectionOptions.getNotificationConfiguration();
        Intrinsics.checkNotNull(notificationConfiguration);
        NotificationConfiguration vpnRevokedNotification = connectionOptions.getVpnRevokedNotification();
        Intrinsics.checkNotNull(vpnRevokedNotification);
        return new StrongSwanConfiguration(
                strongSwanVpnProfile,
                notificationConfiguration,
                vpnRevokedNotification);
    }

    /**
     * buildWireGuardConfiguration builds the WireGuard configuration for the VPN connection
     *
     * @return WireGuardConfiguration
     */
    private WireGuardConfiguration buildWireGuardConfiguration(ConnectionOptions connectionOptions) {
        Logger.INSTANCE.info("WireGuard configuration requested");
        // A BadConfigException from any parse call below is rethrown as IllegalArgumentException.
        // Through connect it reaches ConnectErrorHandler and ends as a WireGuard connection
        // failure.
        try {

        com.wireguard.config.Interface.Builder wgInterfaceBuilder = new com.wireguard.config.Interface.Builder();

        // A missing interface or address throws NullPointerException at the check below, so the
        // later getWireGuardInterface calls can rely on a non-null interface.
        Interface wireGuardInterface = connectionOptions.getWireGuardInterface();
        String address = wireGuardInterface != null ? wireGuardInterface.getAddress() : null;
        Intrinsics.checkNotNull(address);
        com.wireguard.config.Interface.Builder addressedBuilder = wgInterfaceBuilder.parseAddresses(address);

        String privateKey = connectionOptions.getWireGuardInterface().getPrivateKey();
        Intrinsics.checkNotNull(privateKey);
        // The split-tunnel apps are excluded from the tunnel.
        com.wireguard.config.Interface.Builder keyedBuilder = addressedBuilder.parsePrivateKey(privateKey)
                .excludeApplications(connectionOptions.getSplitTunnelApps());


        // DNS entries are comma-joined, so ["a", "b"] gives "a,b". A null list skips DNS parsing.
        List<String> dns = connectionOptions.getWireGuardInterface().getDns();
        if (dns != null) keyedBuilder.parseDnsServers(CollectionsKt.joinToString(dns, ",",
                "", "", -1, "...", null));

        com.wireguard.config.Interface wgInterface = keyedBuilder.build();

        // With local LAN allowed, all routes are comma-joined. Otherwise only the peer's first
        // allowed IP is used. A null peer, list or first entry falls back to the UNKNOWN string,
        // and an empty list throws in get(0).
        String allowedIps = connectionOptions.isLocalLanAllowed() ?
                ArraysKt.joinToString(context.getResources().getStringArray(VpnArrays.ALL_ROUTES),
                        ",", "", "", -1, "...", null) :
                (connectionOptions.getWireGuardPeer() == null
                        || connectionOptions.getWireGuardPeer().getAllowedIPs() == null
                        || connectionOptions.getWireGuardPeer().getAllowedIPs().get(0) == null) ?
                        context.getString(VpnMessages.UNKNOWN) :
                        connectionOptions.getWireGuardPeer().getAllowedIPs().get(0);
        Intrinsics.checkNotNull(allowedIps);

        // Public key and endpoint are required; a null peer fails at the first check.
        Peer wireGuardPeer = connectionOptions.getWireGuardPeer();
        String publicKey = wireGuardPeer != null ? wireGuardPeer.getPublicKey() : null;
        Intrinsics.checkNotNull(publicKey);
        String endpoint = connectionOptions.getWireGuardPeer().getEndpoint();
        Intrinsics.checkNotNull(endpoint);
        com.wireguard.config.Peer.Builder peerBuilder = new com.wireguard.config.Peer.Builder()
                .parsePublicKey(publicKey)
                .parseEndpoint(endpoint)
                .parseAllowedIPs(allowedIps);

        // The profile always holds exactly this one peer.
        List peers = CollectionsKt.listOf(peerBuilder.build());
        Intrinsics.checkNotNull(wgInterface);
        VpnProfile wireGuardProfile = new VpnProfile(
                peers,
                wgInterface);

        // Both notification settings are required, as in the other builders.
        NotificationConfiguration notificationConfiguration = connectionOptions.getNotificationConfiguration();
        Intrinsics.checkNotNull(notificationConfiguration);
        NotificationConfiguration vpnRevokedNotification = connectionOptions.getVpnRevokedNotification();
        Intrinsics.checkNotNull(vpnRevokedNotification);
        return new WireGuardConfiguration(
                wireGuardProfile,
                notificationConfiguration,
                vpnRevokedNotification);
        } catch (BadConfigException e) {
            throw new IllegalArgumentException("Invalid WireGuard configuration", e);
        }
    }

    /**
     * connectInternal resolves the server's point of presence and starts the VPN connection
     *
     * @return always true once the connection has been requested
     */
    private boolean connectInternal(ConnectionOptions connectionOptions) {
        VpnConnectionFactory connection;

        // getConnectionProtocol must be non-null, because it is dereferenced for this log before
        // the switch.
        Logger.INSTANCE.info("Connection created for protocol " + connectionOptions.getConnectionProtocol().getType());

        VpnConnectionProtocol protocol = connectionOptions.getConnectionProtocol();
        switch (protocol) {
            case OPENVPN:
                connection = buildOpenVpnConfiguration(connectionOptions);
                break;
            case IKEV2:
                connection = buildStrongSwanConfiguration(connectionOptions);
                break;
            case WIREGUARD:
                connection = buildWireGuardConfiguration(connectionOptions);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Any lookup failure is replaced by NoPopException. The lookup runs on the io scheduler,
        // so this method returns before the PopJoin is known, and its true result only means the
        // attempt was started.
        Observable popLookup = Observable.just(connectionOptions.getServer())
                .flatMap(this.serverToPopJoinFunction)
                .onErrorResumeNext(Observable.error(new NoPopException()))
                .subscribeOn(Schedulers.io());

        // Server and pop config are published before vpnApi.connect, so the CONNECTED branch of
        // onVpnStateChanged can read both for the geo update.
        Function1<PopJoin, Unit> onPopJoined = popJoin -> {
            serverSubject.onNext(connectionOptions.getServer());
            configSubject.onNext(popJoin.getConfig());

            vpnApi.connect(connection);
            return Unit.INSTANCE;
        };
        // A failed lookup reports STATE_DISCONNECTED_ERROR through handleServerUpdateError, and
        // vpnApi.connect is never called.
        popLookup.subscribe(o -> invokeConsumer(onPopJoined, o), throwable -> handleServerUpdateError(this, (Throwable) throwable));

        // Maintenance polling restarts now and fetches again when the lookup publishes the new
        // server. Until then it fetches for any earlier server the subject still holds.
        observeServerUpdates();
        return true;
    }

    /**
     * Adapter that runs a Kotlin Function1 as an Rx callback and drops its result.
     */
    private static final void invokeConsumer(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    /**
     * Error path of the PopJoin lookup. It sets DISCONNECTED_ERROR with the server-update message,
     * which also stops the retry window, then logs the error.
     */
    private static final void handleServerUpdateError(VpnController controller, Throwable th) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onVpnStateChanged(STATE_DISCONNECTED_ERROR, VpnMessages.SERVER_UPDATE_FAILED);
        Logger logger = Logger.INSTANCE;
        Intrinsics.checkNotNull(th);
        logger.error(th, "Failed to update server");
    }

    /**
     * observeServerUpdates fetches the maintenance state of the current server
     * and publishes it.
     */
    private void observeServerUpdates() {
        Function1 presenceCheck = ServerPresenceCheck.INSTANCE;
        // ServerPresenceCheck drops null servers before any fetch is made.
        Observable filter = this.serverSubject.filter(o -> filterBoolean(presenceCheck, o));

        Function1<ServerStatus, Observable> fetchMaintenance = serverStatus -> {
            VpnStatusManager vpnStatusManager = this.statusManager;
            Intrinsics.checkNotNull(serverStatus);
            return vpnStatusManager.fetchServer(serverStatus);
        };
        // flatMap keeps earlier fetches running, so each newly published server adds its own
        // stream of maintenance values.
        Observable maintenanceUpdates = filter.flatMap(o -> invokeForRecovery(fetchMaintenance, o));

        Function1<VpnMaintenance, Unit> publishMaintenance = vpnMaintenanceState -> {
            this.vpnDataSubject.onNext(vpnMaintenanceState);
            return Unit.INSTANCE;
        };

        // The lock stops concurrent callers, connectInternal and onVpnStateChanged, from leaving
        // two subscriptions alive; the old subscription is cancelled before the new one is stored.
        synchronized (this) {
            if (serverUpdatesSubscription != null) {
                serverUpdatesSubscription.unsubscribe();
            }
            // An error from any fetch is logged and ends this subscription. Polling resumes only
            // on the next call.
            serverUpdatesSubscription = maintenanceUpdates.subscribe(o -> invokeForVoid(publishMaintenance, o), throwable -> logMaintenanceError((Throwable) throwable));
        }
    }

    /**
     * connect requests a connection for the given configuration.
     *
     * @param connectionConfiguration which holds all the details for the VPN connection
     * @return Observable emitting whether the connection was started
     */
    public final Observable connect(ConnectionConfiguration connectionConfiguration) {
        Intrinsics.checkNotNullParameter(connectionConfiguration, "connectionConfiguration");
        Logger logger = Logger.INSTANCE;
        logger.info("connecting");
        logger.debug("Requesting connection to Router");
        // The server value only seeds the chain; the check below ignores it.
        Observable just = Observable.just(connectionConfiguration.getVpnConfiguration().getServer());

        Function1<ServerStatus, Unit> statusCheck = serverStatus -> {
            Logger logger2 = Logger.INSTANCE;
            logger2.debug("Starting connection");
            // A missing VPN consent throws here. ConnectErrorHandler logs and rethrows the error,
            // and for WireGuard it also sets DISCONNECTED with the failure message.
            if (!isVpnServicePrepared()) {
                logger2.notice("VPN Service must be prepared before connecting");
                throw new IllegalStateException("VPN Service must be prepared before connecting");
            }
            return Unit.INSTANCE;
        };
        // map runs the prepare check on the single server value and passes Unit on to ConnectStep.
        Observable map = just.map(o -> invokeForUnit(statusCheck, o));

        Function1 connectStep = new ConnectStep(connectionConfiguration, this);
        // switchMap would drop an earlier connection Observable if the upstream emitted again;
        // with a single just value it behaves like flatMap.
        Observable flatMap = map.switchMap(o -> invokeForConnection(connectStep, o));

        Function1 configCheck = new ConfigCheck(connectionConfiguration, this);

        // subscribeOn makes the subscription, and so the prepare check and ConnectStep, run on
        // VpnThread.
        Observable subscribeOn = flatMap
                .map(o -> invokeForBooleanResult(configCheck, o))
                .subscribeOn(this.scheduler);

        Function1 errorHandler = new ConnectErrorHandler(connectionConfiguration, this);
        // Placed after every other stage, so it receives errors from all of them.
        Observable onErrorResumeNext = subscribeOn.onErrorResumeNext(o -> invokeForDisconnectError(errorHandler, o));

        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "onErrorResumeNext(...)");
        return onErrorResumeNext;
    }

    /**
     * disconnect2 disconnects the active connection and resets the VPN
     *
     * @return Observable emitting whether or not it was disconnected properly
     */
    public final Observable disconnect2() {
        Logger.INSTANCE.info("disconnecting");

        // Emits the current idle flag once, then completes.
        Observable vpnState = isVpnIdleOnce();

        // The flag is not consulted. The state is forced to DISCONNECTED with
        // DISCONNECT_REQUESTED, which stops the retry window, then vpnApi.disconnect is called and
        // true is emitted.
        Function1<Boolean, Observable> disconnectNow = isIdle -> {
            onVpnStateChanged(STATE_DISCONNECTED, VpnSubState.DISCONNECT_REQUESTED);
            vpnApi.disconnect();
            return Observable.just(Boolean.TRUE);
        };

        Observable flatMap = vpnState.flatMap(o -> invokeForDisconnectFallback(disconnectNow, o));

        Function1 errorToFalse = DisconnectErrorHandler.INSTANCE;
        // Any failure becomes false through DisconnectErrorHandler. The subscription runs on
        // VpnThread, as connect's does, so the two never run at the same time.
        Observable subscribeOn = flatMap.onErrorReturn(o -> invokeForBooleanResult(errorToFalse, o)).subscribeOn(this.scheduler);
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(...)");
        return subscribeOn;
    }

    /**
     * The subject getters hand out the subjects as Observables; a new subscriber first gets the
     * latest value, if one exists.
     */
    public final Observable getConfigSubject() {
        return this.configSubject;
    }

    public final Observable getServerSubject() {
        return this.serverSubject;
    }

    /**
     * getVpnState returns the state of the the VPN
     *
     * @return int of state
     */
    public final int getVpnState() {
        // Never waits, because the state subject starts at 0.
        Object first = this.vpnStateSubject.toBlocking().first();
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        return ((Number) first).intValue();
    }

    public final Observable getVpnSubStateSubject() {
        return this.vpnSubStateSubject;
    }

    public final Observable getVpnStateSubject() {
        return this.vpnStateSubject;
    }

    /**
     * The data moved by the connection, published while connected (TimestampedDataTransfer).
     */
    public final Observable getDataTransferSubject() {
        return this.dataTransferSubject;
    }

    /**
     * The maintenance state of the connected server (VpnMaintenance).
     */
    public final Observable getVpnDataSubject() {
        return this.vpnDataSubject;
    }

    /**
     * isVpnIdle reads the current result of isVpnIdleOnce
     *
     * @return true when the VPN is idle or disconnected
     */
    public final boolean isVpnIdle() {
        // Returns at once, because the state subject always has a value.
        Object first = isVpnIdleOnce().toBlocking().first();
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        return (Boolean) first;
    }

    /**
     * isVpnIdleOnce checks once whether the VPN is idle or disconnected
     *
     * @return Observable of Boolean
     */
    public final Observable isVpnIdleOnce() {
        Observable observable = this.vpnStateSubject;

        Function1 statusCheck = StatusCheck.INSTANCE;
        // first() takes only the current state and then completes. STATE_DISCONNECTED_ERROR gives
        // true, STATE_CONNECTED gives false, and later changes are not emitted.
        Observable first = observable.map(o -> filterBoolean(statusCheck, o)).first();
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        return first;
    }

    /**
     * isVpnServicePrepared checks whether the VPN is prepared
     *
     * @return Boolean
     */
    public final boolean isVpnServicePrepared() {
        boolean z = false;
        try {
            // VpnService.prepare returns null once the user has granted VPN consent. Otherwise it
            // returns an Intent to ask for consent, which yields false here.
            if (VpnService.prepare(this.context) == null) {
                z = true;
            }
        } catch (Exception e) {
            // Any exception is logged and counts as not prepared.
            Logger.INSTANCE.error(e, "Error preparing the VPN");
        }
        return z;
    }

    /**
     * onVpnLog logs a message reported by the VPN manager.
     */
    @Override
    public void onVpnLog(IVpnLog vpnLog) {
        Intrinsics.checkNotNullParameter(vpnLog, "vpnLog");
        Logger.INSTANCE.debug("VPN Log: [%s] %s", vpnLog.getTimestampMillis(), vpnLog.getMessage());
    }

    /**
     * onVpnStateChanged records state changes reported by the VPN manager and publishes them.
     */
    @Override
    public void onVpnStateChanged(int state, int subState) {
        // A repeated state and substate pair is dropped. For example, (CONNECTED, s) twice
        // publishes once, while (CONNECTED, t) after it runs the CONNECTED work again.
        if (state == getVpnState() && subState == getLastVpnSubState()) {
            return;
        }
        if (state != STATE_DISCONNECTED) {
            if (state != STATE_CONNECTING) {
                if (state != STATE_CONNECTED) {
                    if (state != STATE_DISCONNECTED_ERROR) {
                        // Any state other than the four handled ones returns without publishing
                        // anything.
                        return;
                    }
                    Logger.INSTANCE.info("Vpn state: DISCONNECTED");

                    this.connectionRetry.stop();
                } else {
                    Logger.INSTANCE.info("Vpn state: CONNECTED");

                    // These reads expect connectInternal to have published the server and config;
                    // with no value yet, they wait. Geo info is applied only when both are
                    // non-null.
                    if (getLastServerState() != null && getLastConfig() != null) {
                        GeoInfoUpdater geoInfoUpdater = this.geoManager;
                        ServerStatus lastServerState = getLastServerState();
                        Intrinsics.checkNotNull(lastServerState);
                        PointOfPresence lastConfig = getLastConfig();
                        Intrinsics.checkNotNull(lastConfig);
                        geoInfoUpdater.applyServer(lastServerState, lastConfig);
                    }
                    // Maintenance polling restarts on both CONNECTING and CONNECTED and fetches
                    // again for the current server.
                    observeServerUpdates();
                    this.connectionRetry.start();
                }
            } else {
                Logger.INSTANCE.info("Vpn state: CONNECTING");
                observeServerUpdates();
            }
        } else {
            // Both disconnected states stop the retry window; only the CONNECTED branch starts it.
            Logger.INSTANCE.info("Vpn state: DISCONNECTED");
            this.connectionRetry.stop();
        }
        // State is published before substate, so a state subscriber that reads the substate
        // subject at that moment still sees the previous substate.
        vpnStateSubject.onNext(state);
        vpnSubStateSubject.onNext(subState);
    }

    /**
     * onDataTransferred publishes the data transferred by the VPN connection while connected.
     */
    @Override
    public void onVpnDataTransferred(IVpnDataTransferred vpnDataTransferred) {
        Intrinsics.checkNotNullParameter(vpnDataTransferred, "vpnDataTransferred");
        Logger.INSTANCE.debug("Transferred %d up, %d down", vpnDataTransferred.getUp(), vpnDataTransferred.getDown());
        // Transfers reported in any other state are logged but not published.
        if (getVpnState() == STATE_CONNECTED) {
            this.dataTransferSubject.onNext(new TimestampedDataTransfer(vpnDataTransferred, 0L, 2, null));
        }
    }

    /**
     * These adapters let Kotlin Function1 objects act as Rx callbacks, casting each result to the
     * type its Rx operator expects.
     */
    private static final Boolean invokeForBooleanResult(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(obj);
    }

    private static final Observable invokeForConnection(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Observable) callback.invoke(obj);
    }

    private static final Observable invokeForDisconnectError(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Observable) callback.invoke(obj);
    }

    private static final Observable invokeForDisconnectFallback(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Observable) callback.invoke(obj);
    }

    /**
     * Serves both as a map function and as a filter predicate.
     */
    private static final Boolean filterBoolean(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(obj);
    }

    private static final Unit invokeForUnit(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Unit) callback.invoke(obj);
    }

    private static final Observable invokeForRecovery(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Observable) callback.invoke(obj);
    }

    private static final void invokeForVoid(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Error handler of the maintenance subscription; once it runs, that subscription has ended.
     */
    private static final void logMaintenanceError(Throwable th) {
        Logger logger = Logger.INSTANCE;
        Intrinsics.checkNotNull(th);
        logger.error(th, "Failed to retrieve and update maintenance state");
    }

    /**
     * These static accessors let ConnectStep and ConfigCheck reach the private connection factory
     * and connectInternal.
     */
    public static final ConnectionCreator getConnectionFactory(VpnController vpnController) {
        return vpnController.connectionFactory;
    }

    public static final boolean connectFor(VpnController vpnController, ConnectionOptions connectionOptions) {
        return vpnController.connectInternal(connectionOptions);
    }

    /**
     * The companion has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
