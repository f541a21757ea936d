/*
 * Copies the IP address and the city, country code and coordinates from a geolocation response
 * into the shared GeoInfo object.
 */
package com.cyvano.vpn.http.api.ipgeo

import app.model.GeoInfo

import javax.inject.Inject

import rx.functions.Action1

class IpGeoUpdateFunction @Inject constructor(private val geoInfo: GeoInfo) : Action1<IpGeoResponse> {

    override fun call(ipGeoResponse: IpGeoResponse) {
        geoInfo.apply {
            city = ipGeoResponse.location.city
            countryCode = ipGeoResponse.location.countryCode
            ipAddress = ipGeoResponse.ip
            longitude = ipGeoResponse.location.longitude
            latitude = ipGeoResponse.location.latitude
        }
    }
}
