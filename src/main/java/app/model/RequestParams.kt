package app.model

import app.config.HttpConfig

/**
 * Where and how the SDK reaches the API. Each request URL is String.format(urlFormat, endpoint),
 * so urlFormat holds one "%s".
 */
interface RequestParams {
    val urlFormat: String
    val loginEndpoint: String
    val refreshEndpoint: String
    val logoutEndpoint: String
    val serversEndpoint: String
    val protocolsEndpoint: String
    val apiKey: String
    val client: String

    /** Base URL of the WireGuard configuration client; [url] is the path it posts to. */
    val baseUrl: String
    val url: String

    /** Hosts tried in turn when the API host fails (RetryWithMirrorsInterceptor). */
    val mirrorHosts: List<String>
    val httpConfig: HttpConfig

    /** The server list URL, which gets the longer read timeout. */
    fun endpointUrl(): String = String.format(urlFormat, serversEndpoint)
}
