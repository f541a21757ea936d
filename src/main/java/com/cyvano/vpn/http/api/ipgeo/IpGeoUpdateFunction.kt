package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.GeoInfo

import javax.inject.Inject

import rx.functions.Action1

class IpGeoUpdateFunction @Inject constructor(private val geoInfo: GeoInfo) : Action1<IpGeoResponse> {

    /**
     * Runs after each successful lookup and overwrites the previous values; a failed lookup leaves
     * them unchanged.
     */
    override fun call(ipGeoResponse: IpGeoResponse) {
        geoInfo.apply {
            geoCity = ipGeoResponse.location.city
            geoCountryCode = ipGeoResponse.location.countryCode
            geoIp = ipGeoResponse.ip
            geoLongitude = ipGeoResponse.location.longitude
            geoLatitude = ipGeoResponse.location.latitude
        }
    }
}
