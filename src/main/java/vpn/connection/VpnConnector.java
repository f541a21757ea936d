package vpn.connection;

import app.vpn.repository.VpnConnectionController;

import auth.AuthenticationService;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.domain.model.Settings;

import id.Function1;

import jd.Intrinsics;
import jd.Lambda;

import settings.ServerSettingsRepository;

import vc.Pair;

import wb.Completable;
import wb.CompletableSource;
import wb.o_2;
import wb.u_2;

/**
 * connect is one fixed chain: the authentication check, the gateway reconnect, the prepare check,
 * then the connect call with settings and credentials.
 */
public final class VpnConnector implements VpnConnection {
    private final VpnConnectionController externalGateway;
    private final AuthenticationService authenticationService;
    private final ServerSettingsRepository settingsService;

    public VpnConnector(VpnConnectionController externalVpnConnectionGateway, AuthenticationService authenticationService, ServerSettingsRepository settingsService) {
        Intrinsics.f(externalVpnConnectionGateway, "externalVpnConnectionGateway");
        Intrinsics.f(authenticationService, "authenticationService");
        Intrinsics.f(settingsService, "settingsService");
        this.externalGateway = externalVpnConnectionGateway;
        this.authenticationService = authenticationService;
        this.settingsService = settingsService;
    }

    private final Completable buildAuthFlow() {
        u_2 authenticated = this.authenticationService.observeIsAuthenticated();
        Function1 mapper = AuthenticatedMapper.INSTANCE;
        // The order set here with andThen is: authentication check, then reconnect, then the
        // prepare check.
        Completable completableO = authenticated.flatMapCompletable(o -> applyAuthFlow(mapper, o));
        Completable completableB = completableO.andThen(this.externalGateway.reconnect()).andThen(buildPrepareFlow());
        Intrinsics.e(completableB, "andThen(...)");
        return completableB;
    }

    /**
     * Adapts a Function1 to the flatMapCompletable lambda and casts the mapper's result to
     * CompletableSource. The two other apply helpers have the same shape.
     */
    private static final CompletableSource applyAuthFlow(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        Intrinsics.f(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    private final Completable buildConnectFlow() {
        // The mapper below reads the inner pair's first part as GeneralConnection, its second as
        // ConnectionRequest, and the outer second as Credentials. Changing this nesting breaks
        // those casts.
        u_2 source = mb.j_2.e(mb.j_2.e(this.settingsService.getServerList(), this.settingsService.observeSettings()), this.authenticationService.observeCredentials());
        final class ConnectionMapper extends Lambda implements Function1 {
            ConnectionMapper() {
                super(1);
            }

            public final CompletableSource invoke(Pair it) {
                Intrinsics.f(it, "it");
                Settings.GeneralConnection generalConnection = (Settings.GeneralConnection) ((Pair) it.c()).c();
                Settings.ConnectionRequest connectionRequest = (Settings.ConnectionRequest) ((Pair) it.c()).d();
                Credentials credentials = (Credentials) it.d();
                VpnConnectionController gateway = VpnConnector.externalGateway(VpnConnector.this);
                Intrinsics.c(connectionRequest);
                Intrinsics.c(credentials);
                return gateway.connect(generalConnection, connectionRequest, credentials);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Pair) o);
            }
        }
        Function1 mapper = new ConnectionMapper();
        Completable completableO = source.flatMapCompletable(o -> applyConnectFlow(mapper, o));
        Intrinsics.e(completableO, "flatMapCompletable(...)");
        return completableO;
    }

    /**
     * Static accessor that lets the local ConnectionMapper class reach the private gateway field.
     */
    public static final VpnConnectionController externalGateway(VpnConnector vpnConnector) {
        return vpnConnector.externalGateway;
    }

    private static final CompletableSource applyConnectFlow(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        Intrinsics.f(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    private final Completable buildPrepareFlow() {
        // Every value on this stream must be a Boolean, because PreparedMapper casts each one.
        u_2 protocolStream = this.externalGateway.getProtocolStream();
        Function1 mapper = PreparedMapper.INSTANCE;
        Completable completableO = protocolStream.flatMapCompletable(o -> applyPrepareFlow(mapper, o));
        Intrinsics.e(completableO, "flatMapCompletable(...)");
        return completableO;
    }

    private static final CompletableSource applyPrepareFlow(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        Intrinsics.f(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    @Override // vpn.connection.VpnConnection
    public u_2 observeState() {
        return this.externalGateway.getLocations();
    }

    @Override // vpn.connection.VpnConnection
    public u_2 observeConnectionInfo() {
        return this.externalGateway.getState();
    }

    @Override // vpn.connection.VpnConnection
    public o_2 observeEvents() {
        return this.externalGateway.getServerList();
    }

    @Override // vpn.connection.VpnConnection
    public Completable connect() {
        Completable completableBuildAuthFlow = buildAuthFlow();
        // Both flows are built right away, and andThen fixes that the connect flow follows the
        // whole auth flow.
        Completable completable = completableBuildAuthFlow.andThen(buildConnectFlow());
        Intrinsics.e(completable, "andThen(...)");
        return completable;
    }

    @Override // vpn.connection.VpnConnection
    public u_2 observeStatistics() {
        return this.externalGateway.getSettingsStream();
    }

    @Override // vpn.connection.VpnConnection
    public u_2 observeErrors() {
        return this.externalGateway.getConnectionState();
    }

    @Override // vpn.connection.VpnConnection
    public Completable disconnect() {
        Completable completableDisconnect = this.externalGateway.disconnect();
        // Chained after disconnect, so the returned Completable covers both steps in that order.
        Completable completableS = this.externalGateway.getState().s();
        Completable completable = completableDisconnect.andThen(completableS);
        Intrinsics.e(completable, "andThen(...)");
        return completable;
    }
}
