/*
 * Converts a java.net.URL into an OkHttp HttpUrl, throwing IllegalArgumentException when OkHttp
 * rejects it, such as for non-HTTP schemes.
 */
package com.cyvano.vpn.sdk.extension

import java.net.URL

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object HttpUrlMirrorMapper : (URL) -> HttpUrl {
    override fun invoke(url: URL): HttpUrl {
        return url.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("Mirror URL ($url) protocol is not supported.")
    }
}
