/*
 * Maps account-creation API errors. An HttpException whose error body parses as
 * AccountCreationApiErrorResponse has its message logged and becomes an ApiCallFailure carrying
 * the status code. Every other throwable, including one with an empty or malformed error body,
 * goes to NetworkThrowableMapper.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map

import app.logging.Logger
import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure
import com.cyvano.vpn.sdk.features.create.data.model.AccountCreationApiErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import retrofit2.HttpException

class AccountCreationApiThrowableMapper(private val gson: Gson) : NetworkThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            val errorJson = throwable.response()?.errorBody()?.string()

            if (errorJson != null) {
                try {
                    // Gson returns null for empty JSON text, so the safe call in the log line is
                    // needed, and a null result still yields ApiCallFailure.
                    val errorResponse = gson.fromJson(errorJson, AccountCreationApiErrorResponse::class.java)
                    Logger.INSTANCE.info("Error response " + errorResponse?.message)
                    return ApiCallFailure(throwable.code())
                } catch (e: JsonSyntaxException) {
                    // Fall back
                }
            }
        }
        return super.mapThrowable(throwable)
    }
}
