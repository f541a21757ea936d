/*
 * Builds the ConnectionOptions for a VPN connection as a Single, choosing the request path from
 * the configured protocol and, for WireGuard, from the API authentication mode. Non-WireGuard
 * protocols fetch protocol settings through GetProtocols and map them with
 * ProtocolConnectionMapper. WireGuard sends a fresh public key and a device-derived UUID to the
 * WireGuard endpoint, using either username and password in the body or bearer headers from
 * authHeaders. Its reply is mapped with WireGuardResponseMapper or BearerResponseMapper. Request
 * failures pass through mapError into domain exceptions before the mapper step.
 */
package app.vpn.config;

import okhttp3.ResponseBody;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.query.GetProtocols;
import app.model.ServerStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import api.error.ApiErrorException;
import api.error.DeviceLimitException;
import api.error.InvalidResponseException;
import api.error.SubscriptionExpiredException;
import vpn.notification.NotificationConfiguration;
import p4.UuidGenerator;
import qb.WireGuardKeys;
import retrofit2.HttpException;
import app.model.AuthInfo;
import app.device.DeviceInfo;
import app.model.RequestParams;
import kotlin.NoWhenBranchMatchedException;
import rx.Single;

public final class ConnectionCreator {
    private final GetProtocols getProtocols;
    private final DeviceInfo deviceInfo;
    private final WireGuardEndpoint wireGuardEndpoint;
    /**
     * Read again on each authHeaders call, so the bearer header carries the access token current
     * when createConnection runs.
     */
    private final AuthInfo authInfo;
    /**
     * Supplies the API key for the username/password request and the URL for the bearer request.
     */
    private final RequestParams apiConfiguration;

    public ConnectionCreator(GetProtocols getProtocols,
                       DeviceInfo deviceInfo,
                       WireGuardEndpoint wireGuardEndpoint,
                       AuthInfo authInfo,
                       RequestParams apiConfiguration) {
        Intrinsics.checkNotNullParameter(getProtocols, "getProtocols");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(wireGuardEndpoint, "wireGuardEndpoint");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        Intrinsics.checkNotNullParameter(apiConfiguration, "apiConfiguration");
        this.getProtocols = getProtocols;
        this.deviceInfo = deviceInfo;
        this.wireGuardEndpoint = wireGuardEndpoint;
        this.authInfo = authInfo;
        this.apiConfiguration = apiConfiguration;
    }

    /**
     * Headers for the bearer-authenticated WireGuard request, kept in insertion order by
     * LinkedHashMap; built once per bearer createConnection call.
     */
    private Map<String, String> authHeaders() {
        Map<String, String> headers = new LinkedHashMap();
        headers.put("Authorization", "Bearer " + authInfo.getAccessToken());
        headers.put("Content-type", "application/json");
        headers.put("X-API-Version", "3.1");
        return headers;
    }

    /**
     * The request objects and WireGuard keys are built during this call, so each call uses a fresh
     * key pair and UUID request. All four arguments must be non-null. An unhandled WireGuard auth
     * mode throws from this method instead of returning an error Single.
     */
    public Single<ConnectionOptions> createConnection(VpnConfiguration vpnConfiguration,
                                                      LoginCredentials loginCredentials,
                                                      NotificationConfiguration notificationConfig,
                                                      NotificationConfiguration vpnRevokedNotification) {
        Intrinsics.checkNotNullParameter(vpnConfiguration, "vpnConfiguration");
        Intrinsics.checkNotNullParameter(loginCredentials, "loginCredentials");
        Intrinsics.checkNotNullParameter(notificationConfig, "notificationConfig");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");

        Logger.INSTANCE.debug("[VPN Configuration] " +  vpnConfiguration);

        final VpnConnectionProtocol connectionProtocol = vpnConfiguration.getConnectionProtocol();
        final ServerStatus server = vpnConfiguration.getServer();
        final String remoteId = vpnConfiguration.getRemoteId();
        final boolean reconnect = vpnConfiguration.isReconnectOn();
        final int debugLevel = vpnConfiguration.getDebugLevel();
        // getPort() and getProtocol() are dereferenced directly, so a configuration missing either
        // throws a NullPointerException before any request is built.
        final int port = vpnConfiguration.getPort().getPort();
        final boolean scramble = vpnConfiguration.isScrambleOn();
        final String configProtocol = vpnConfiguration.getProtocol().getProtocol();
        final List<String> splitTunnelApps = vpnConfiguration.getSplitTunnelApps();
        final List<String> domains = vpnConfiguration.getDomains();
        final boolean isLocalLanAllowed = vpnConfiguration.isLocalLanAllowed();
        final boolean shouldOverrideMobileMtu = vpnConfiguration.isOverrideMobileMtu();
        final ApiAuthMode apiAuthMode = vpnConfiguration.getApiAuthMode();
        final String serverName = server.getServerName();

        Logger.INSTANCE.info("[VPN Configuration]"+ " connectionProtocol: " + connectionProtocol +
                ", server: " + serverName  +
                " remoteId: " + remoteId +
                ", reconnect: " + reconnect +
                ", debugLevel: " + debugLevel +
                ", port: " + port +
                ", scramble: " + scramble +
                ", protocolConfig: " + configProtocol +
                ", isLocalLanAllowed: " + isLocalLanAllowed +
                ", shouldOVerrideMobileMtu: " + shouldOverrideMobileMtu +
                ", apiAuthMode: " + apiAuthMode );

        Single result = null;

        // Java matches case WIREGUARD regardless of its position; every other protocol value takes
        // the default branch, and a null protocol throws NullPointerException at the switch.
        switch (connectionProtocol) {
            default:
                // fetchProtocolSettings is called while the chain is assembled, but its source is
                // only subscribed when fetchProtocols completes without an item. The chosen
                // ConnectedProtocol is then mapped into ConnectionOptions and turned into a Single
                // with toSingle.
                result = getProtocols
                        .fetchProtocols(server, scramble, port, configProtocol, connectionProtocol.getType())
                        .switchIfEmpty(getProtocols.fetchProtocolSettings(server, connectionProtocol.getType()))
                        .map(new ProtocolConnectionMapper(loginCredentials,
                                server,
                                scramble,
                                reconnect,
                                port,
                                configProtocol,
                                notificationConfig,
                                connectionProtocol,
                                debugLevel,
                                splitTunnelApps,
                                domains,
                                isLocalLanAllowed,
                                shouldOverrideMobileMtu,
                                vpnRevokedNotification, vpnConfiguration, remoteId)::invoke).toSingle();
                break;
            case WIREGUARD:
                Logger.INSTANCE.debug("WireGuard authentication method " + apiAuthMode );
                // Only username/password and bearer-token modes are handled; any other mode throws
                // NoWhenBranchMatchedException.
                switch (apiAuthMode) {
                    case USERNAME_PASSWORD_AUTH:
                        final ConfigurationRequest request = new ConfigurationRequest();
                        request.setApikey("YOUR_API_KEY");
                        // This path authenticates with the user's login credentials inside the
                        // request body; the bearer path below puts no credentials in the body.
                        request.setAiopass(loginCredentials.getPassword());
                        request.setAiouser(loginCredentials.getUsername());

                        final UuidGenerator uuidGenerator = new UuidGenerator();
                        // A new key pair for this attempt. Only its public key goes into the
                        // request, and the same instance goes to the response mapper, which writes
                        // its private key into the returned interface.
                        final WireGuardKeys wireGuardKeys = new WireGuardKeys();

                        // The UUID comes from UuidGenerator applied to the device id and is sent
                        // as a string.
                        request.setUuid(uuidGenerator.generate(deviceInfo.getDeviceId()).toString());
                        request.setServer(server.getServerName());
                        request.setPublickey(wireGuardKeys.getKeyPair().getValue());

                        // This call passes the API key from RequestParams, whereas the bearer call
                        // passes the URL.
                        Single<ConfigurationResponse> requestWGConfig = wireGuardEndpoint.getWireGuardConfiguration(apiConfiguration.getApiKey(), request);
                        // Turns any request failure into the domain exception from mapError, still
                        // as an error Single, so the flatMap below never runs on a failed request.
                        final Function1<Throwable, Single<ConfigurationResponse>> errorMapper = new Function1<Throwable, Single<ConfigurationResponse>>() {
                            /* Error handling */
                            @Override
                            public Single<ConfigurationResponse> invoke(Throwable throwable) {
                                return Single.error(mapError(throwable));
                            }
                        };

                        Function1<ConfigurationResponse, Single<ConnectionOptions>> responseMapper = new WireGuardResponseMapper(
                                wireGuardKeys,
                                connectionProtocol,
                                server,
                                notificationConfig,
                                isLocalLanAllowed,
                                splitTunnelApps,
                                domains,
                                vpnRevokedNotification,
                                vpnConfiguration);

                        // Order matters: onErrorResumeNext sits before flatMap, so only request
                        // errors are mapped, and an InvalidResponseException from the response
                        // mapper passes through unchanged.
                        result = requestWGConfig
                                .onErrorResumeNext(errorMapper::invoke)
                                .flatMap(responseMapper::invoke);
                        break;
                    case BEARER_TOKEN_AUTH:
                        final WireGuardConfigurationWithBearerAuthRequest requestWithBearerAuth = new WireGuardConfigurationWithBearerAuthRequest();

                        final UuidGenerator bearerUuidGenerator = new UuidGenerator();
                        final WireGuardKeys bearerKeys = new WireGuardKeys();

                        requestWithBearerAuth.setUuid(bearerUuidGenerator.generate(deviceInfo.getDeviceId()).toString());
                        requestWithBearerAuth.setServer(server.getServerName());
                        requestWithBearerAuth.setPublickey(bearerKeys.getKeyPair().getValue());

                        // Sent to the configured URL with the Authorization, Content-type and API
                        // version headers from authHeaders.
                        final Single<ConfigurationResponse> requestConfiguration = wireGuardEndpoint.requestWireGuardConfigurationWithBearerAuthentication(apiConfiguration.getUrl(), authHeaders(), requestWithBearerAuth);

                        final Function1<Throwable, Single<ConfigurationResponse>> bearerErrorMapper = new Function1<Throwable, Single<ConfigurationResponse>>() {
                            @Override
                            public Single<ConfigurationResponse> invoke(Throwable throwable) {
                                return Single.error(mapError(throwable));
                            }
                        };

                        Function1<ConfigurationResponse, Single<ConnectionOptions>> bearerResponseMapper = new BearerResponseMapper(
                                bearerKeys,
                                connectionProtocol,
                                server,
                                notificationConfig,
                                isLocalLanAllowed,
                                splitTunnelApps,
                                domains,
                                vpnRevokedNotification,
                                vpnConfiguration);

                        // Same error-then-map ordering as the username/password path, so mapper
                        // errors are not passed through mapError.
                        result = requestConfiguration
                                .onErrorResumeNext(bearerErrorMapper::invoke)
                                .flatMap(bearerResponseMapper::invoke);

                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
        }

        return result;
    }

    /**
     * Translates a request failure into the exception the caller acts on, and logs it. For an
     * HttpException the error body is parsed as JSON and its code field chosen: a body
     * {"code":1202} gives DeviceLimitException, 1201 gives SubscriptionExpiredException, and
     * {"code":500} gives an InvalidResponseException carrying "500". Any failure other than an
     * HttpException becomes ApiErrorException with the original message.
     */
    private Throwable mapError(Throwable error) {
        Throwable result = null;
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            ResponseBody errorBody = httpException.response().errorBody();
            String bodyString = null;
            Integer errorCode = null;
            if (errorBody != null) {
                try {
                    // The body is read once into a string; an IOException while reading escapes as
                    // a RuntimeException instead of a mapped error.
                    bodyString = errorBody.string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (bodyString != null) {
                try {
                    JSONObject json = new JSONObject(bodyString);
                    // getInt throws when the body is not JSON or has no numeric code; the catch
                    // below then gives an InvalidResponseException without a code.
                    errorCode = json.getInt("code");
                    switch (errorCode) {
                        case 1201:
                            result = new SubscriptionExpiredException();
                            break;
                        case 1202:
                            result = new DeviceLimitException();
                            break;
                        default:
                            String invalidErrorMessage = httpException.getLocalizedMessage();
                            result = new InvalidResponseException(invalidErrorMessage, String.valueOf(errorCode));
                            break;
                    }
                } catch (Exception e) {
                	// The catch covers parsing and the switch alike, so any exception there yields
                	// the same code-less InvalidResponseException built from the HTTP message.
                	String invalidErrorMessage = httpException.getLocalizedMessage();
					result = new InvalidResponseException(invalidErrorMessage, null, 2, null);
                }
            } else {
                // A missing body gives the same result as an unparseable one.
                String invalidErrorMessage = httpException.getLocalizedMessage();
                result = new InvalidResponseException(invalidErrorMessage, null, 2, null);
            }
        } else {
            result = new ApiErrorException(error.getLocalizedMessage());
        }

        // Each mapped error is logged here, once per failed request.
        Logger.INSTANCE.error(result, "Wireguard api error");

        return result;
    }
}
