package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.util.UUID

import javax.inject.Inject

import okhttp3.Request

import rx.Observable

class FetchIpGeo @Inject constructor(
    private val getConfiguration: GetConfiguration<IpGeoConfiguration>,
    private val apiRequest: ApiRequest<ResponseError>,
    // Stores the resolved location in GeoInfo after each successful lookup.
    private val ipGeoUpdateFunction: IpGeoUpdateFunction
) {

    private fun getIpGeoRequestObservable(): Observable<Request> {
        // ipGeoUrl is joined with '&', so it must already contain a query string.
        return getConfiguration.execute().flatMap { ipGeoConfiguration ->
            // Random query parameter makes every request URL unique.
            val url = ipGeoConfiguration.ipGeoUrl + "&r=" + UUID.randomUUID().toString()
            Observable.just(Request.Builder().url(url).build())
        }
    }

    /**
     * GeoInfo is updated only for responses that parse, and before subscribers receive them; error
     * bodies go through IpGeoErrorFunc.
     */
    fun getIpGeoObservable(): Observable<IpGeoResponse> {
        return apiRequest.performRequest(
            getIpGeoRequestObservable(),
            IpGeoErrorFunc()
        )
            .flatMap(LoganSquareParseFunction(IpGeoResponse::class.java))
            .doOnNext(ipGeoUpdateFunction)
    }
}
