package com.cyvano.vpn.sdk.features.create.data.failure.map

import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure
import com.cyvano.vpn.sdk.features.create.data.failure.UnknownErrorException
import java.io.IOException
import retrofit2.HttpException

/**
 * The generic mapping: an HTTP error becomes ApiCallFailure with its status code, a failure to
 * reach the API stays as it is, anything else is an UnknownErrorException.
 */
open class NetworkThrowableMapper : ThrowableMapper {
    override fun mapThrowable(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> ApiCallFailure(throwable.code())
        is IOException -> throwable
        else -> UnknownErrorException(throwable.message)
    }
}
