package com.cyvano.vpn.sdk.features.create.data.datasource

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account creation call, relative to the account creation base URL. The client signs each
 * body (RequestSigningInterceptor).
 */
interface AccountCreationDataSource {

    @POST("accounts")
    fun createNewAccount(@Body request: AccountCreationRequest): Single<AccountCreationResponse>

    class AccountCreationRequest {
        var email: String? = null
        var os: String? = null
        var password: String? = null
        var deviceUuid: String? = null
    }

    class AccountCreationResponse {
        var identifier: String = ""
    }
}
