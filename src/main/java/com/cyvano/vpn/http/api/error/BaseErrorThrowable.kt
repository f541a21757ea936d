package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * An error answer of the API, with the code and message of its body.
 */
open class BaseErrorThrowable(val responseError: ResponseError) :
    RuntimeException("API error " + responseError.code + ": " + responseError.message)
