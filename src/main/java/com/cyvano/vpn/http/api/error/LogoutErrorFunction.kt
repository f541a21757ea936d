/*
 * Turns a logout API error body into a typed throwable: JsonListTransform reads the stream into
 * ResponseError values, and the code of each value picks a LogoutErrorThrowable subclass.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import http.JsonListTransform
import com.cyvano.vpn.http.api.model.auth.ResponseError
import java.io.InputStream
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

class LogoutErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {
    override val parseErrorFunction: Func1<InputStream, Observable<ResponseError>>
        get() = Func1 { inputStream -> JsonListTransform(ResponseError::class.java).call(inputStream) }

    override fun handleError(responseError: ResponseError): LogoutErrorThrowable {
        // Map known API error codes to their specific throwables
        return when (responseError.code) {
            1001 -> InvalidAuthTokenThrowable(responseError)
            1100 -> InvalidAuthArgumentsThrowable(responseError)
            else -> LogoutErrorThrowable(responseError)
        }
    }

    /**
     * Both subclasses add no members and differ only by type.
     */
    class InvalidAuthTokenThrowable(
        responseError: ResponseError
    ) : LogoutErrorThrowable(responseError)

    class InvalidAuthArgumentsThrowable(
        responseError: ResponseError
    ) : LogoutErrorThrowable(responseError)
}
