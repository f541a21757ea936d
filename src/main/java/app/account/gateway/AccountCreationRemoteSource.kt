/*
 * ConnectionRepositoryImpl passes the Android SDK level as os, such as "33", and the device UUID
 * it has read or first saved.
 */
package app.account.gateway

import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount
import io.reactivex.Single

/**
 * Creates accounts at the API (ApiAccountCreationGateway).
 */
interface AccountCreationRemoteSource {
    fun createAccount(email: String, password: String, os: String, uuid: String): Single<BillingAccount>
}
