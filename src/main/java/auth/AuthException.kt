package auth

import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * The API refused a login or a token refresh (LoginErrorFunction); retrying with the same
 * credentials or tokens does not help.
 */
open class AuthException(responseError: ResponseError) : BaseErrorThrowable(responseError)
