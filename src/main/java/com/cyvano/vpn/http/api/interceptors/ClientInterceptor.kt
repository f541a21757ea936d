/*
 * Adds two fixed headers, client name and client version, to every outgoing request before passing
 * it down the chain.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ClientInterceptor(private val client: String, private val clientVersion: String) : Interceptor {

    companion object {
        const val CLIENT_HEADER = "X-Client"
        const val CLIENT_VERSION_HEADER = "X-Client-Version"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header already on the request stays and a
        // second value is added.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(CLIENT_HEADER, client)
                .addHeader(CLIENT_VERSION_HEADER, clientVersion)
                .build()
        )
    }
}
