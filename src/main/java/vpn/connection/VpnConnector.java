/*
 * Implements VpnConnection on top of a VpnConnectionController, an AuthenticationService and a
 * ServerSettingsRepository. connect chains four steps: check authentication, call the controller's
 * reconnect, check that the VPN is prepared, then zip the server list, settings and credentials
 * and hand them to the controller's connect. A false flag from either check ends the chain with an
 * error, so no later step is subscribed. The observe methods forward to the controller, and
 * disconnect follows the controller's disconnect with a public-IP fetch.
 */
package vpn.connection;

import app.vpn.repository.VpnConnectionController;

import app.auth.AuthenticationService;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.Settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.ServerSettingsRepository;

import kotlin.Pair;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.rxkotlin.Singles;

public final class VpnConnector implements VpnConnection {
    private final VpnConnectionController externalGateway;
    private final AuthenticationService authenticationService;
    private final ServerSettingsRepository settingsService;

    public VpnConnector(VpnConnectionController externalVpnConnectionGateway, AuthenticationService authenticationService, ServerSettingsRepository settingsService) {
        Intrinsics.checkNotNullParameter(externalVpnConnectionGateway, "externalVpnConnectionGateway");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.externalGateway = externalVpnConnectionGateway;
        this.authenticationService = authenticationService;
        this.settingsService = settingsService;
    }

    /**
     * Maps the authentication Single through AuthenticatedMapper. Only when that completes is
     * reconnect subscribed, and then the prepare check; an error at any step skips the rest.
     */
    private final Completable buildAuthFlow() {
        Single authenticated = this.authenticationService.observeIsAuthenticated();
        Function1 mapper = AuthenticatedMapper.INSTANCE;
        Completable completableO = authenticated.flatMapCompletable(o -> applyAuthFlow(mapper, o));
        // reconnect() and buildPrepareFlow() are both called here, while the chain is assembled.
        // The controller's isVpnPrepared Single is therefore obtained before reconnect runs;
        // andThen only delays subscribing to them.
        Completable completableB = completableO.andThen(this.externalGateway.reconnect()).andThen(buildPrepareFlow());
        Intrinsics.checkNotNullExpressionValue(completableB, "andThen(...)");
        return completableB;
    }

    /**
     * Adapts the Kotlin Function1 to the lambda that flatMapCompletable expects and casts the
     * result to CompletableSource. This relies on AuthenticatedMapper returning a Completable.
     */
    private static final CompletableSource applyAuthFlow(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    private final Completable buildConnectFlow() {
        // The nested zips emit Pair(Pair(serverList, settings), credentials), and ConnectionMapper
        // unpacks exactly that shape. Reordering the zip means changing the getFirst and getSecond
        // calls below. The zipped Single succeeds only if all three sources succeed.
        Single source = Singles.INSTANCE.zip(Singles.INSTANCE.zip(this.settingsService.getServerList(), this.settingsService.observeSettings()), this.authenticationService.observeCredentials());
        final class ConnectionMapper extends Lambda implements Function1 {
            ConnectionMapper() {
                super(1);
            }

            public final CompletableSource invoke(Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The inner pair's first value, from getServerList, is used as the
                // GeneralConnection. Its second value, from observeSettings, is used as the
                // ConnectionRequest.
                Settings.GeneralConnection generalConnection = (Settings.GeneralConnection) ((Pair) it.getFirst()).getFirst();
                Settings.ConnectionRequest connectionRequest = (Settings.ConnectionRequest) ((Pair) it.getFirst()).getSecond();
                Credentials credentials = (Credentials) it.getSecond();
                // Reaches the outer instance's private gateway through the static accessor defined
                // below.
                VpnConnectionController gateway = VpnConnector.externalGateway(VpnConnector.this);
                // connectionRequest and credentials must be non-null or checkNotNull throws;
                // generalConnection is passed on without a check.
                Intrinsics.checkNotNull(connectionRequest);
                Intrinsics.checkNotNull(credentials);
                return gateway.connect(generalConnection, connectionRequest, credentials);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Pair) o);
            }
        }
        Function1 mapper = new ConnectionMapper();
        Completable completableO = source.flatMapCompletable(o -> applyConnectFlow(mapper, o));
        Intrinsics.checkNotNullExpressionValue(completableO, "flatMapCompletable(...)");
        return completableO;
    }

    /**
     * Public static accessor that lets ConnectionMapper read the private externalGateway field.
     */
    public static final VpnConnectionController externalGateway(VpnConnector vpnConnector) {
        return vpnConnector.externalGateway;
    }

    /**
     * The same Function1 bridge, used for ConnectionMapper's Pair input.
     */
    private static final CompletableSource applyConnectFlow(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    /**
     * Completes when the controller reports the VPN as prepared. A false value becomes an error
     * carrying NotPreparedException.
     */
    private final Completable buildPrepareFlow() {
        Single protocolStream = this.externalGateway.isVpnPrepared();
        Function1 mapper = PreparedMapper.INSTANCE;
        Completable completableO = protocolStream.flatMapCompletable(o -> applyPrepareFlow(mapper, o));
        Intrinsics.checkNotNullExpressionValue(completableO, "flatMapCompletable(...)");
        return completableO;
    }

    /**
     * The same Function1 bridge, used for PreparedMapper.
     */
    private static final CompletableSource applyPrepareFlow(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    /**
     * Each observe method returns the controller's stream as it is, with no authentication or
     * preparation check in front.
     */
    @Override // vpn.connection.VpnConnection
    public Single observeState() {
        return this.externalGateway.getCurrentState();
    }

    @Override // vpn.connection.VpnConnection
    public Single observeConnectionInfo() {
        return this.externalGateway.getPublicIp();
    }

    @Override // vpn.connection.VpnConnection
    public Observable observeEvents() {
        return this.externalGateway.getConnectionState();
    }

    @Override // vpn.connection.VpnConnection
    public Completable connect() {
        // Authentication, reconnect and the prepare check must all complete before the connect
        // step is subscribed. buildConnectFlow is still called here, so the three zipped Singles
        // are requested from the repositories before authentication has finished.
        Completable completableBuildAuthFlow = buildAuthFlow();
        Completable completable = completableBuildAuthFlow.andThen(buildConnectFlow());
        Intrinsics.checkNotNullExpressionValue(completable, "andThen(...)");
        return completable;
    }

    @Override // vpn.connection.VpnConnection
    public Single observeIsConnected() {
        return this.externalGateway.isConnected();
    }

    @Override // vpn.connection.VpnConnection
    public Single observeConnectedServer() {
        return this.externalGateway.getConnectedServer();
    }

    @Override // vpn.connection.VpnConnection
    public Completable disconnect() {
        // The IP Single is subscribed only after disconnect completes, and ignoreElement discards
        // the IP so callers see only completion or an error. An error from disconnect skips the IP
        // fetch.
        Completable completableDisconnect = this.externalGateway.disconnect();
        Completable completableS = this.externalGateway.getPublicIp().ignoreElement();
        Completable completable = completableDisconnect.andThen(completableS);
        Intrinsics.checkNotNullExpressionValue(completable, "andThen(...)");
        return completable;
    }
}
