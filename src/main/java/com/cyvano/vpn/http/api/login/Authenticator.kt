/*
 * Turns a username and password, or a refresh and access token pair, into a LoginResponse. Each
 * method builds a request with LoginRequestManager, sends it through loginUpdateFunction with
 * flatMap, then passes each response to accountUpdateFunction as a side effect.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.vpn.http.api.model.auth.LoginResponse

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton
open class Authenticator @Inject
constructor(private val loginRequestManager: LoginRequestManager,
            private val loginUpdateFunction: LoginUpdateFunction,
            private val accountUpdateFunction: AccountUpdateFunction) {

    open fun authenticateUser(username: String, password: String): Observable<LoginResponse> {
        // Nothing runs until the returned Observable is subscribed.
        return loginRequestManager.requestLogin(username, password)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction)
    }

    open fun refreshAccessToken(refreshToken: String, accessToken: String): Observable<LoginResponse> {
        return loginRequestManager.requestRefreshToken(refreshToken, accessToken)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction)
    }
}
