/*
 * Turns Retrofit HttpExceptions whose error body parses as ApiErrorResponse JSON into an
 * ApiCallFailure carrying that code. Malformed JSON, a missing body and non-HTTP throwables fall
 * back to the parent NetworkThrowableMapper.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map

import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure
import com.cyvano.vpn.sdk.features.create.data.failure.map.NetworkThrowableMapper
import com.cyvano.vpn.sdk.tier.data.model.ApiErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

class ApiThrowableMapper(private val gson: Gson) : NetworkThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            throwable.response()?.errorBody()?.string()?.let { errorResponseString ->
                val failure = try {
                    // Gson returns null for an empty body, which leaves failure null so control
                    // falls through to the parent mapping below.
                    val apiError = gson.fromJson(errorResponseString, ApiErrorResponse::class.java)
                    apiError?.let { ApiCallFailure(it.code) }
                } catch (ex: JsonSyntaxException) {
                    super.mapThrowable(throwable)
                }

                if (failure != null) {
                    return failure
                }
            }
        }

        return super.mapThrowable(throwable)
    }
}
