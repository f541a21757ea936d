/*
 * Turns a VpnConfiguration into an Observable that emits a ready-to-use Connection. For WireGuard
 * it creates a new key pair on the device and sends only the public key, a UUID derived from the
 * device UUID and the server name to the WireGuard API. It then writes the local private key into
 * the returned interface before building the Connection. API failures pass through
 * mapWireGuardApiError so subscribers see account or response exceptions rather than raw HTTP
 * errors. Every other protocol is resolved through GetProtocols and authenticated with the login
 * credentials instead.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.configuration.ApiAuthMode
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.core.connection.exception.ExpiredWireGuardAccountException
import com.cyvano.vpn.core.connection.exception.InvalidWireGuardApiResponseException
import com.cyvano.vpn.core.connection.exception.InvalidatedWireGuardAccountException
import com.cyvano.vpn.core.connection.exception.UnableToConnectToWireGuardApiException
import com.cyvano.vpn.core.util.Uuid5Generator
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.module.common.api.auth.VpnCredentialsAuthentication
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration
import com.wireguard.crypto.KeyPair
import org.json.JSONObject
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import javax.inject.Inject

/**
 * Holds no mutable state of its own; authInfo is read on each bearer request, so a refreshed
 * access token is picked up without rebuilding this factory.
 */
class VpnConnectionFactory @Inject constructor(
    private val getProtocols: GetProtocols,
    private val deviceInfo: DeviceInfo,
    private val wireGuardEndpoint: WireGuardEndpoint,
    private val authInfo: AuthInfo,
    private val apiConfiguration: VpnApiConfiguration
) {

    /**
     * Builds a new map on every call so the token is read when the request is made; for example,
     * an accessToken of "abc" gives the header value "Bearer abc".
     */
    private fun getBearerAuthHeader(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Authorization"] = "Bearer " + authInfo.accessToken
        headers["Content-type"] = "application/json"
        headers["X-API-Version"] = "3.1"

        return headers
    }

    /**
     * Every throwable maps to one of four exceptions: an HttpException whose error body is JSON
     * with an integer "code" maps by that code, any other HttpException gives a generic
     * invalid-response exception, and any non-HTTP failure gives
     * UnableToConnectToWireGuardApiException.
     */
    private fun mapWireGuardApiError(throwable: Throwable): Throwable {
        val exception = if (throwable is HttpException) {
            val body = throwable.response().errorBody()

            // Reading an OkHttp error body consumes it, so it is read exactly once here and reused
            // below.
            val error = body?.string()

            if (error != null) {
                try {
                    // JSONObject and getInt throw if the body is not JSON or has no integer "code"
                    // field, which the catch below turns into the code-less exception. A body of
                    // {"code":500} becomes an invalid-response exception carrying "500" as its
                    // code string.
                    val errorCode = JSONObject(error).getInt("code")
                    when (errorCode) {
                        1201 -> InvalidatedWireGuardAccountException()
                        1202 -> ExpiredWireGuardAccountException()
                        else -> InvalidWireGuardApiResponseException(
                            throwable.localizedMessage,
                            errorCode.toString()
                        )
                    }
                } catch (e: Exception) {
                    // Also covers a body such as "Bad Gateway" that is not JSON at all.
                    InvalidWireGuardApiResponseException(throwable.localizedMessage)
                }
            } else {
                InvalidWireGuardApiResponseException(throwable.localizedMessage)
            }
        } else {
            UnableToConnectToWireGuardApiException(throwable.localizedMessage)
        }
        // Logging happens here, so the onErrorResumeNext callers below only rethrow the mapped
        // exception.
        TimberBreeze.e("Wireguard api error", exception)
        return exception
    }

    /**
     * The key pair and request objects are created when this method is called, not on
     * subscription. Resubscribing to the returned Observable therefore reuses the same key pair in
     * a new API call.
     */
    fun getConnection(
        vpnConfiguration: VpnConfiguration,
        loginCredentials: LoginCredentials,
        notificationConfig: NotificationConfiguration,
        vpnRevokedNotification: NotificationConfiguration
    ): Observable<Connection> {
        TimberBreeze.d("[VPN Configuration] $vpnConfiguration")
        val connectionProtocol = vpnConfiguration.connectionProtocol
        val server = vpnConfiguration.server
        val remoteId = vpnConfiguration.remoteId
        val reconnectOn = vpnConfiguration.reconnectOn
        val debugLevel = vpnConfiguration.debugLevel
        // Port, scramble and protocol config feed only the non-WireGuard branch, and apiAuthMode
        // feeds only the WireGuard branch.
        val port = vpnConfiguration.port.port
        val scrambleOn = vpnConfiguration.scrambleOn
        val protocolConfig = vpnConfiguration.protocol.protocol
        val splitTunnelApps = vpnConfiguration.splitTunnelApps
        val localLanAllowed = vpnConfiguration.isLocalLanAllowed
        val shouldOverrideMobileMtu = vpnConfiguration.shouldOverrideMobileMtu
        val apiAuthMode = vpnConfiguration.apiAuthMode

        TimberBreeze.i("[VPN Configuration] connectionProtocol: $connectionProtocol, server: ${server.name} remoteId: $remoteId, reconnect: $reconnectOn, debugLevel: $debugLevel, port: $port, scramble: $scrambleOn, protocolConfig: $protocolConfig, isLocalLanAllowed: $localLanAllowed, shouldOVerrideMobileMtu: $shouldOverrideMobileMtu, apiAuthMode: $apiAuthMode")

        // Only WIREGUARD contacts the WireGuard API; any other protocol falls to the else branch
        // at the end.
        return when (connectionProtocol) {
            VpnConnectionProtocol.WIREGUARD -> {
                TimberBreeze.d("WireGuard authentication method $apiAuthMode")
                // This when is used as a value, so it must cover every ApiAuthMode constant;
                // adding a constant requires a matching branch here.
                when (apiAuthMode) {
                    ApiAuthMode.USERNAME_PASSWORD_AUTH -> {
                        // In this mode the username and password travel in the request body rather
                        // than in a header.
                        val configurationRequest = ConfigurationRequest()
                        configurationRequest.apikey = "YOUR_API_KEY"
                        configurationRequest.aiopass = loginCredentials.password
                        configurationRequest.aiouser = loginCredentials.username

                        val uuidGenerator = Uuid5Generator()

                        // The private key never leaves this method's closures; only its public
                        // half is sent, and the private half is added back once the response
                        // arrives.
                        val keyPair = KeyPair()
                        // Derived from deviceInfo.uuid through fromUTF8 rather than sent as
                        // stored.
                        configurationRequest.uuid = uuidGenerator.fromUTF8(deviceInfo.uuid).toString()
                        configurationRequest.server = server.name

                        val publicClientKey = keyPair.publicKey
                        // Send the client's public key to the API
                        configurationRequest.publickey = publicClientKey.toBase64()

                        // A response counts as usable when config is non-null and success is not
                        // explicitly false, so a null success with a config present still builds a
                        // connection.
                        wireGuardEndpoint.getWireGuardConfiguration(
                            apiConfiguration.apiWireGuardUserPassAuthEndpoint,
                            configurationRequest
                        )
                            .onErrorResumeNext { throwable ->
                                Observable.error(
                                    mapWireGuardApiError(throwable)
                                )
                            }
                            .flatMap { configurationResponse ->
                                if (
                                    configurationResponse.config != null &&
                                    configurationResponse.success != false
                                ) {
                                    // Put the private key where it should be
                                    configurationResponse.config?.`interface`?.privateKey =
                                        keyPair.privateKey.toBase64()

                                    // If the response has a config but no interface or peer, the
                                    // !! below throws inside flatMap, and RxJava delivers that to
                                    // the subscriber as onError. Only DNS is set conditionally;
                                    // remoteId, scramble, port and authentication are not used for
                                    // WireGuard.
                                    val wireguardConnection = {
                                        TimberBreeze.i("Creating connection")

                                        Connection.Builder().apply {
                                            vpnConfiguration.dns?.let { it ->
                                                dns(it)
                                            }
                                        }.connectionProtocol(connectionProtocol)
                                        .server(server)
                                        .notificationConfiguration(notificationConfig)
                                        .isLocalLanEnabled(localLanAllowed)
                                        .splitTunnelApps(splitTunnelApps)
                                        .wireGuardClientInterface(configurationResponse.config!!.`interface`!!)
                                        .wireGuardClientPeer(configurationResponse.config!!.peer!!)
                                        .notificationConfiguration(notificationConfig)
                                        .vpnRevokedNotification(vpnRevokedNotification)
                                        .build()
                                    }

                                    // The lambda is invoked right away, so the builder runs inside
                                    // flatMap and any exception it throws becomes an error of this
                                    // stream.
                                    Observable.just(wireguardConnection())
                                } else {
                                    // This error bypasses mapWireGuardApiError, so it is logged
                                    // separately and carries the whole response text as its
                                    // message.
                                    val configError = InvalidWireGuardApiResponseException(
                                        configurationResponse.toString()
                                    )
                                    TimberBreeze.e("Error in config response", configError)
                                    Observable.error(configError)
                                }
                            }
                    }
                    // Credentials are not in the body here; authorization comes from the headers
                    // built by getBearerAuthHeader at call time.
                    ApiAuthMode.BEARER_TOKEN_AUTH -> {
                        val configurationRequest = WireGuardConfigurationWithBearerAuthRequest()

                        val uuidGenerator = Uuid5Generator()

                        val keyPair = KeyPair()
                        configurationRequest.uuid =
                            uuidGenerator.fromUTF8(deviceInfo.uuid).toString()
                        configurationRequest.server = server.name

                        val publicClientKey = keyPair.publicKey
                        // Send the client's public key to the API
                        configurationRequest.publickey = publicClientKey.toBase64()

                        // This uses a different endpoint URL from the username/password branch,
                        // taken from apiConfiguration.
                        wireGuardEndpoint.requestWireGuardConfigurationWithBearerAuthentication(
                            apiConfiguration.apiWireGuardBearerAuthEndpoint,
                            getBearerAuthHeader(),
                            configurationRequest
                        )
                            .onErrorResumeNext { throwable ->
                                Observable.error(
                                    mapWireGuardApiError(throwable)
                                )
                            }
                            .flatMap { configurationResponse ->
                                if (
                                    configurationResponse.config != null &&
                                    configurationResponse.success != false
                                ) {
                                    // Put the private key where it should be
                                    configurationResponse.config?.`interface`?.privateKey =
                                        keyPair.privateKey.toBase64()

                                    // Builds the same fields as the username/password branch, so a
                                    // builder field added in one branch needs adding in the other
                                    // too.
                                    val wireguardConnection = {
                                        TimberBreeze.i("Creating connection")
                                        Connection.Builder().apply {
                                            vpnConfiguration.dns?.let { it ->
                                                dns(it)
                                            }
                                        }.connectionProtocol(connectionProtocol)
                                            .server(server)
                                            .notificationConfiguration(notificationConfig)
                                            .isLocalLanEnabled(localLanAllowed)
                                            .splitTunnelApps(splitTunnelApps)
                                            .wireGuardClientInterface(configurationResponse.config!!.`interface`!!)
                                            .wireGuardClientPeer(configurationResponse.config!!.peer!!)
                                            .notificationConfiguration(notificationConfig)
                                            .vpnRevokedNotification(vpnRevokedNotification)
                                            .build()
                                    }

                                    Observable.just(wireguardConnection())
                                } else {
                                    val configError = InvalidWireGuardApiResponseException(
                                        configurationResponse.toString()
                                    )
                                    TimberBreeze.e("Error in config response", configError)
                                    Observable.error(configError)
                                }
                            }
                    }
                }
            }
            else -> getProtocols.getSpecifiedProtocol(
                server,
                scrambleOn,
                port,
                protocolConfig,
                connectionProtocol.type
            ).switchIfEmpty(
                getProtocols.getSpecifiedProtocol(
                    server,
                    connectionProtocol.type
                )
            )
                .map { protocol ->
                    TimberBreeze.i("Connection is using protocol: $protocol")
                    // Reached for each protocol the lookups emit. The five-argument lookup is
                    // tried first, and the two-argument lookup by server and type is subscribed
                    // only if the first completes without emitting. That fallback Observable is
                    // still created eagerly when getConnection runs.
                    val authentication = VpnCredentialsAuthentication.builder()
                        .username(loginCredentials.username)
                        .password(loginCredentials.password)
                        .build()

                    // Unlike the WireGuard branches, this connection carries scramble, reconnect,
                    // port, protocol, debug level, MTU override and credential-based
                    // authentication.
                    TimberBreeze.i("Creating connection")
                    Connection.Builder().apply {
                        // The null check leaves the builder's own DNS setting in place when the
                        // configuration has none.
                        vpnConfiguration.dns?.let { it ->
                            dns(it)
                        }
                    }.server(server)
                        .apply {
                            // A null remoteId skips the call, so the builder keeps its default
                            // instead of receiving null.
                            remoteId?.let {
                                remoteId(it)
                            }
                        }
                        .scramble(scrambleOn)
                        .reconnect(reconnectOn)
                        .port(port)
                        .protocol(protocol)
                        .protocolConfig(protocolConfig)
                        .authentication(authentication)
                        .notificationConfiguration(notificationConfig)
                        .connectionProtocol(connectionProtocol)
                        .debugLevel(debugLevel)
                        .splitTunnelApps(splitTunnelApps)
                        .isLocalLanEnabled(localLanAllowed)
                        .shouldOverrideMobileMtu(shouldOverrideMobileMtu)
                        .vpnRevokedNotification(vpnRevokedNotification)
                        .build()
                }
        }
    }
}
