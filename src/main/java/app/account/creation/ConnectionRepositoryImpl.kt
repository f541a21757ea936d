package app.account.creation

import android.os.Build
import app.account.gateway.AccountCreationRemoteSource
import app.device.LocalPreferences
import com.cyvano.vpn.sdk.features.create.data.failure.DataFailure
import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount
import io.reactivex.Single

/**
 * Creates the account for this device: its UUID is read, or made and saved when there is none yet.
 * An app that is not supported (its signature check failed) creates no account.
 */
class ConnectionRepositoryImpl(
    private val remoteSource: AccountCreationRemoteSource,
    private val supported: Boolean,
    private val deviceInfoRepository: LocalPreferences
) : ConnectionRepository {

    override fun createAccount(email: String, password: String): Single<BillingAccount> {
        if (!supported) return Single.error(DataFailure("Account creation is not supported by this app"))
        return deviceInfoRepository.getDeviceUuid()
            .switchIfEmpty(deviceInfoRepository.saveUuid().andThen(deviceInfoRepository.getDeviceUuid().toSingle()))
            .flatMap { uuid -> remoteSource.createAccount(email, password, Build.VERSION.SDK_INT.toString(), uuid) }
    }
}
