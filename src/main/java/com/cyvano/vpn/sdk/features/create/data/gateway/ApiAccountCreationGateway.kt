/*
 * Creates a billing account through the remote data source. It fills a request with the email,
 * password, OS and device UUID, then wraps the returned identifier in a BillingAccount. Any error
 * is routed through the ThrowableMapper interface, which is delegated to an
 * AccountCreationApiThrowableMapper built from the gson argument.
 */
package com.cyvano.vpn.sdk.features.create.data.gateway

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource
import com.cyvano.vpn.sdk.features.create.data.failure.map.AccountCreationApiThrowableMapper
import com.cyvano.vpn.sdk.features.create.data.failure.map.ThrowableMapper
import app.account.gateway.AccountCreationRemoteSource
import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount
import com.cyvano.vpn.sdk.tier.data.util.onErrorMapThrowable
import com.google.gson.Gson

import io.reactivex.Single

open class ApiAccountCreationGateway(
    private val accountCreationApi: AccountCreationDataSource,
    gson: Gson
) : AccountCreationRemoteSource,
    ThrowableMapper by AccountCreationApiThrowableMapper(gson) {

    override fun createAccount(email: String, password: String, os: String, uuid: String): Single<BillingAccount> {
        val request = AccountCreationDataSource.AccountCreationRequest().apply {
            this.email = email
            this.os = os
            this.password = password
            this.deviceUuid = uuid
        }
        return accountCreationApi.createNewAccount(request).map {
            BillingAccount(it.identifier)
        }.onErrorMapThrowable { throwable -> mapThrowable(throwable) }
    }
}
