/*
 * Lets the shared request executor turn a failed geolocation call into an error: it parses the
 * error body as JSON into a ResponseError, then wraps it.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ErrorFunc1
import http.JsonListTransform
import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import rx.Observable
import rx.functions.Func1

class IpGeoErrorFunc : ErrorFunc1<ResponseError>() {

    /**
     * A new parser function is built on each access to this property.
     */
    override val parseErrorFunction: Func1<InputStream, Observable<ResponseError>> get() {
        return Func1<InputStream, Observable<ResponseError>> { inputStream ->
            JsonListTransform(ResponseError::class.java).call(inputStream)
        }
    }

    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        return IpGeoThrowable(responseError)
    }
}
