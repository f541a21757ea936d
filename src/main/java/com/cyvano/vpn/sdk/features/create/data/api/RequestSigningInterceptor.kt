/*
 * Intercepts each outgoing request, signs its body text with the configured key using HmacSigner,
 * and sends the request on with the result added as a "signature" header.
 */
package com.cyvano.vpn.sdk.features.create.data.api

import app.signing.HmacSigner

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class RequestSigningInterceptor(private val signingKey: String) : Interceptor {

    private fun requestBodyToString(request: Request): String {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        // A request with no body writes nothing, so its signature is computed over empty text.
        copy.body?.writeTo(buffer)
        return buffer.readUtf8()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val bodyString = requestBodyToString(request)

        val generator = HmacSigner()
        val signature = generator.sign(signingKey, bodyString)

        return chain.proceed(
            request.newBuilder()
                .addHeader("signature", signature)
                .build()
        )
    }
}
