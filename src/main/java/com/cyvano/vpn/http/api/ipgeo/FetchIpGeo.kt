/*
 * Fetches the device's IP-based location through the shared request executor and parses the JSON
 * into an IpGeoResponse. Each emitted response also updates GeoInfo before it reaches subscribers.
 */
package com.cyvano.vpn.http.api.ipgeo

import http.ApiRequest
import http.ConfigurationProvider
import http.JsonListTransform

import java.util.UUID

import javax.inject.Inject

import okhttp3.Request

import rx.Observable

class FetchIpGeo @Inject constructor(
    private val getConfiguration: ConfigurationProvider<IpGeoConfiguration>,
    private val apiRequest: ApiRequest,
    // Stores the resolved location in GeoInfo after each successful lookup.
    private val ipGeoUpdateFunction: IpGeoUpdateFunction
) {

    private fun getIpGeoRequestObservable(): Observable<Request> {
        // Builds one request for each configuration the provider emits, so a provider that emits
        // again causes another lookup.
        return getConfiguration.getConfiguration().flatMap { ipGeoConfiguration ->
            // Random query parameter makes every request URL unique.
            val url = ipGeoConfiguration.ipGeoUrl + "&r=" + UUID.randomUUID().toString()
            Observable.just(Request.Builder().url(url).build())
        }
    }

    /**
     * Errors from the request are routed through IpGeoErrorFunc, which turns them into an
     * IpGeoThrowable.
     */
    fun getIpGeoObservable(): Observable<IpGeoResponse> {
        return apiRequest.execute(
            getIpGeoRequestObservable(),
            IpGeoErrorFunc()
        )
            .flatMap(JsonListTransform(IpGeoResponse::class.java))
            .doOnNext(ipGeoUpdateFunction)
    }
}
