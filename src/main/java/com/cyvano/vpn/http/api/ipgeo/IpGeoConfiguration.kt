package com.cyvano.vpn.http.api.ipgeo

interface IpGeoConfiguration {
    /** Already holds a query string: FetchIpGeo appends "&r=<random>". */
    val ipGeoUrl: String
}
