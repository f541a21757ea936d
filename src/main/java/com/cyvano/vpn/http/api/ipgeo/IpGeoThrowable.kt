package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * Any error answer to an IP geo lookup.
 */
class IpGeoThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
