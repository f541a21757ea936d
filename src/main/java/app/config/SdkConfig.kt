package app.config

import app.account.AccountCreationConfiguration
import app.model.RequestParams
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.vallazo.okinterceptors.interceptor.DEFAULT_BREAKING_HTTP_CODES

/**
 * The one configuration the app gives the SDK: the API's URL format, endpoints and key, the app's
 * name and version for the request headers, mirrors, IP geo, user limits and account creation.
 * The SDK hands it out as RequestParams and IpGeoConfiguration too. The endpoints are the API's
 * paths: urlFormat is e.g. "https://host/api%s", so they start with "/"; limitsEndpoint and url are
 * relative to the limits and WireGuard base URLs.
 */
class SdkConfig : RequestParams, IpGeoConfiguration {
    override var urlFormat = ""
    override var loginEndpoint = "/login"
    override var refreshEndpoint = "/refresh"
    override var logoutEndpoint = "/logout"
    override var serversEndpoint = "/servers"
    override var protocolsEndpoint = "/protocols"
    override var apiKey = ""
    override var client = ""
    override var baseUrl = ""
    override var url = "wireguard"
    override var mirrorHosts: List<String> = emptyList()
    override var httpConfig = HttpConfig(DEFAULT_BREAKING_HTTP_CODES)
    override var ipGeoUrl = ""
    var appName = ""
    var appVersion = ""
    /** Added to the VPN username as "user@domain" when not blank. */
    var domain = ""
    var limitsEndpoint = "limits"
    var accountCreationConfiguration = AccountCreationConfiguration("", "")
}
