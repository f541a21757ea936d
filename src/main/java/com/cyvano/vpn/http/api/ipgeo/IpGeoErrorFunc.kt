package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import rx.Observable
import rx.functions.Func1

class IpGeoErrorFunc : ErrorFunc1<ResponseError>() {

    /**
     * Error bodies are parsed into ResponseError with the same LoganSquare function used for
     * successful responses.
     */
    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        return Func1<InputStream, Observable<ResponseError>> { inputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(inputStream)
        }
    }

    /**
     * Every parsed error becomes an IpGeoThrowable.
     */
    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        return IpGeoThrowable(responseError)
    }
}
