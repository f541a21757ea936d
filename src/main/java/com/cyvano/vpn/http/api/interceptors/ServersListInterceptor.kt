/*
 * Gives requests whose URL ends with the servers endpoint a 40-second read timeout; other requests
 * keep the chain's default.
 */
package com.cyvano.vpn.http.api.interceptors

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

class ServersListInterceptor(private val serversEndpoint: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Matching is on the whole URL string, so a query string after the endpoint prevents a
        // match.
        return if (chain.request().url.toString().endsWith(serversEndpoint)) {
            val serversChain = chain.withReadTimeout(40, TimeUnit.SECONDS)
            serversChain.proceed(chain.request())
        } else {
            chain.proceed(chain.request())
        }
    }
}
