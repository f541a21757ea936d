/*
 * Builds OkHttp POST requests for login and token refresh from the current VpnApiConfiguration and
 * device data, without sending them. The caller executes them. Each method maps one configuration
 * emission to exactly one Request.
 */
package com.cyvano.vpn.http.api.login

import android.os.Build

import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestMediaType
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import com.cyvano.vpn.http.api.model.auth.RefreshRequest

import javax.inject.Inject

import okhttp3.Request
import okhttp3.RequestBody

import rx.Observable

open class LoginRequestManager @Inject
constructor(private val getConfiguration: GetConfiguration<VpnApiConfiguration>, private val deviceInfo: DeviceInfo) {

    open fun requestLogin(username: String, password: String): Observable<Request> {


        // apiHost is used as the format string, so it must hold a placeholder such as %s that the
        // endpoint fills. A host with no placeholder yields the bare host and drops the endpoint.
        return getConfiguration.execute().map { configuration: VpnApiConfiguration ->
            val url = String.format(configuration.apiHost, configuration.apiLoginEndpoint)

            val loginRequest = LoginRequest()
            loginRequest.userName = username
            loginRequest.password = password
            loginRequest.uuid = deviceInfo.uuid
            loginRequest.apiKey = configuration.apiKey
            loginRequest.client = configuration.client
            // The OS field is the platform API level as a decimal string, for example 28 becomes
            // "28".
            loginRequest.os = java.lang.Integer.toString(Build.VERSION.SDK_INT)

            val json = LoganSquare.serialize(loginRequest)

            val body = RequestBody.create(RequestMediaType.JSON, json)
            val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .build()

            request
        }
    }

    open fun requestRefreshToken(refreshToken: String, accessToken: String): Observable<Request> {
        return getConfiguration.execute().map { configuration: VpnApiConfiguration ->
            val url = String.format(configuration.apiHost, configuration.apiTokenRefreshEndpoint)

            // RefreshRequest takes these values by position, so their order must match its
            // constructor.
            val json = LoganSquare.serialize(RefreshRequest(configuration.client,
                    Integer.toString(Build.VERSION.SDK_INT),
                    refreshToken,
                    configuration.apiKey,
                    accessToken))
            val body = RequestBody.create(RequestMediaType.JSON, json)

            // The access token is sent both in the JSON body and as a Bearer Authorization header.
            val request = Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer $accessToken")
                    .post(body)
                    .build()
            request
        }
    }
}
