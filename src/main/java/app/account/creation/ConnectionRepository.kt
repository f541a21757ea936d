package app.account.creation

import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount
import io.reactivex.Single

/**
 * Account creation as the SDK offers it to its callers.
 */
interface ConnectionRepository {
    fun createAccount(email: String, password: String): Single<BillingAccount>
}
