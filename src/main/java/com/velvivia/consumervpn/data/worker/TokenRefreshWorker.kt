package com.velvivia.consumervpn.data.worker

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth.AuthenticationService
import app.di.component.ComponentManager
import app.remote.RemoteStore
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vpn.connection.VpnConnection
import vpn.relogin.ReloginFailedException

/**
 * 15 * 60 * 1000 = 900,000 ms.
 */
private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 15 * 60 * 1000L
/**
 * 24 * 60 * 60 * 1000 = 86,400,000 ms.
 */
private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 24 * 60 * 60 * 1000L

/**
 * Keeps the session with the VPN service fresh while someone is logged in: scheduled on login
 * (SessionRepository.clearSession), cancelled on logout (SessionRepository.logout).
 */
class TokenRefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    lateinit var authenticationService: AuthenticationService

    lateinit var remoteStore: RemoteStore

    lateinit var vpnConnection: VpnConnection

    /**
     * A session the service no longer renews ends here: the VPN is disconnected and the user
     * logged out. Other errors (network) are tried again later.
     */
    override fun doWork(): Result {
        ComponentManager.INSTANCE.appComponent?.injectTokenWorker(this)
        val error = remoteStore.refreshSession().blockingGet() ?: return Result.success()
        if (error is ReloginFailedException) {
            Timber.e(error, "Session expired, logging out")
            vpnConnection.disconnect().onErrorComplete().andThen(authenticationService.logout()).blockingAwait()
            return Result.failure()
        }
        Timber.e(error, "Error refreshing token")
        return Result.retry()
    }

    companion object {
        fun schedule(workManager: WorkManager) {
            val request = PeriodicWorkRequest.Builder(
                TokenRefreshWorker::class.java,
                TWENTY_FOUR_HOURS_IN_MILLISECONDS, TimeUnit.MILLISECONDS,
                FIFTEEN_MINUTES_IN_MILLISECONDS, TimeUnit.MILLISECONDS
            ).build()
            workManager.enqueueUniquePeriodicWork("consumer:TokenRefreshWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
