package com.cyvano.http.api

import java.io.InputStream
import okhttp3.Response
import rx.Observable
import rx.functions.Func1

/**
 * Turns an API answer with an error status into an error: the body is parsed with
 * [parseErrorFunction] and the parsed error is mapped by [handleError]. A body that does not
 * parse fails with the parser's exception.
 */
abstract class ErrorFunc1<T> : Func1<Response, Observable<InputStream>> {

    abstract val parseErrorFunction: Func1<InputStream, Observable<T>>

    abstract fun handleError(responseError: T): Throwable

    override fun call(response: Response): Observable<InputStream> {
        val body = response.body!!.byteStream()
        return parseErrorFunction.call(body)
            .flatMap { error -> Observable.error<InputStream>(handleError(error)) }
            .doOnTerminate { response.close() }
    }
}
