package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * Any error answer to a logout; LogoutErrorFunction's nested types name the known codes.
 */
open class LogoutErrorThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
