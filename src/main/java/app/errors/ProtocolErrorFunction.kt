/*
 * Reads an error body as a JSON list of ResponseError and turns a parsed error into a
 * BaseErrorThrowable. The getter builds a new JsonListTransform on every access.
 */
package app.errors

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError
import http.JsonListTransform
import java.io.InputStream
import rx.Observable
import rx.functions.Func1

/**
 * Error answers to the protocol list request.
 */
class ProtocolErrorFunction : ErrorFunc1<ResponseError>() {
    override val parseErrorFunction: Func1<InputStream, Observable<ResponseError>>
        get() = JsonListTransform(ResponseError::class.java)

    override fun handleError(responseError: ResponseError): Throwable = BaseErrorThrowable(responseError)
}
