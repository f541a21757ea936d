package errors

import auth.AuthException
import com.cyvano.http.api.ErrorFunc1
import com.cyvano.vpn.http.api.model.auth.ResponseError
import http.JsonListTransform
import java.io.InputStream
import rx.Observable
import rx.functions.Func1

/**
 * Maps the error answers to login and token refresh. The codes are those of LogoutErrorFunction:
 * 1001 is an invalid token, 1100 invalid credentials; any other code is a plain AuthException.
 */
class LoginErrorFunction : ErrorFunc1<ResponseError>() {

    override val parseErrorFunction: Func1<InputStream, Observable<ResponseError>>
        get() = JsonListTransform(ResponseError::class.java)

    override fun handleError(responseError: ResponseError): AuthException {
        return when (responseError.code) {
            1001 -> InvalidAuthTokenThrowable(responseError)
            1100 -> InvalidAuthArgumentsThrowable(responseError)
            else -> AuthException(responseError)
        }
    }

    class InvalidAuthTokenThrowable(responseError: ResponseError) : AuthException(responseError)

    class InvalidAuthArgumentsThrowable(responseError: ResponseError) : AuthException(responseError)
}
