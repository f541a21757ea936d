package com.vallazo.okinterceptors.interceptor

import app.logging.Logger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Simple Retry Interceptor which tries the given [mirrors] only after
 * the [Request] with the baseurl fails. Allows predefined breaking
 * errors. When specified, the interceptor will fail to succeed
 * in case of a code defined in [breakingHttpCodes]. All errors
 * and exceptions will continue to cycle through mirror urls.
 */
class RetryWithMirrorsInterceptor(
    private val mirrors: List<HttpUrl>,
    private val breakingHttpCodes: List<Int> = DEFAULT_BREAKING_HTTP_CODES
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The leading slash is dropped so resolve() appends the path to the mirror's base path:
        // base "/api/" with "v1/x" gives "/api/v1/x".
        val path = chain.request().url.encodedPath.removePrefix("/") +
            (chain.request().url.encodedQuery?.let { "?$it" } ?: "")
        // The sequence is lazy and first() stops at the first accepted result, so mirrors are only
        // called after earlier candidates are rejected. With no mirrors, index 0 is the last try
        // and its result is returned or thrown.
        return sequenceOf(originalRequest)
            .plus(mirrors.asSequence().map {
                originalRequest.newBuilder()
                    .url(it.resolve(path).toString())
                    .build()
            })
            .map { newRequest ->
                try {
                    Result.success(chain.proceed(newRequest))
                } catch (ex: Throwable) {
                    Result.failure<Response>(ex)
                }
            }
            .filterIndexed { index, result ->
                // The last candidate is always accepted so that first() has a result
                val lastTry = index == mirrors.size
                if (index > 0) {
                    Logger.INSTANCE.info("Using mirror with index: $index")
                }
                result.getOrNull()?.run {
                    val accept = isSuccessful || breakingHttpCodes.contains(code) || lastTry
                    // Rejected responses are closed before the next candidate runs, so their
                    // connection is released.
                    if (!accept) this.close() // close response body
                    accept
                } ?: run {
                    result.getOrNull()?.close()
                    lastTry
                }
            }.first().getOrThrow()
    }

}
