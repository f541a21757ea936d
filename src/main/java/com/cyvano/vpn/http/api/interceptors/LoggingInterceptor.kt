/*
 * Writes one debug log entry for each outgoing request and another after its response arrives,
 * then returns that response unchanged.
 */
package com.cyvano.vpn.http.api.interceptors

import com.cyvano.log.TimberBreeze

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The buffer is used only to measure the request body's size; its contents are never
        // logged.
        val buffer = Buffer()
        // Only POST bodies are copied into the buffer; other methods log a size of 0.
        if (request.method == "POST") {
            request.body?.writeTo(buffer)
        }

        // Only header names are logged for the request, so header values stay out of this entry.
        TimberBreeze.d(
            "OkHttp Request \n%s \n%s \n%s \n%s",
            "Url: ${request.url}",
            "Using SSL: ${request.isHttps}",
            "Header names: ${request.headers.names()}",
            "Body: ${buffer.size} bytes"
        )

        // The response body is not read here, so it is still available to whoever consumes the
        // response.
        val response = chain.proceed(request)
        TimberBreeze.d(
            "OkHttp Response \n%s \n%s \n%s",
            "Response code: ${response.code}",
            "Headers: ${response.headers}",
            "Body: ${response.message}"
        )

        return response
    }
}
