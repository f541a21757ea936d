package app.config

import app.account.AccountCreationConfiguration
import app.model.RequestParams
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration

/**
 * The one configuration the app gives the SDK: the API's URL format, endpoints and key, the app's
 * name and version for the request headers, mirrors, IP geo, user limits and account creation.
 * The SDK hands it out as RequestParams and IpGeoConfiguration too.
 */
class SdkConfig : RequestParams, IpGeoConfiguration {
    override var urlFormat = ""
    override var loginEndpoint = "login"
    override var refreshEndpoint = "refresh"
    override var logoutEndpoint = "logout"
    override var serversEndpoint = "servers"
    override var protocolsEndpoint = "protocols"
    override var apiKey = ""
    override var client = ""
    override var baseUrl = ""
    override var url = "wireguard"
    override var mirrorHosts: List<String> = emptyList()
    override var httpConfig = HttpConfig(emptyList())
    override var ipGeoUrl = ""
    var appName = ""
    var appVersion = ""
    var limitsEndpoint = "limits"
    var accountCreationConfiguration = AccountCreationConfiguration("", "")
}
