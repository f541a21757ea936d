/*
 * Runs a periodic WorkManager job that has ServerRepository update the servers, and asks
 * WorkManager to retry whenever the update fails.
 */
package com.velvivia.consumervpn.data.worker

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.component.ComponentManager
import app.servers.ServerRepository
import java.util.concurrent.TimeUnit
import timber.log.Timber

private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 15 * 60 * 1000L
private const val TWO_HOURS_IN_MILLISECONDS = 2 * 60 * 60 * 1000L

/**
 * Refreshes the server list in the background (ServerRepository.updateServers); the servers gateway
 * schedules it with [schedule] when the home screen starts and cancels the work named
 * [UNIQUE_NAME] on logout.
 */
class ServersRefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Filled only by injectServersWorker at the start of doWork, so it must not be read earlier.
     */
    lateinit var serverRepository: ServerRepository

    override fun doWork(): Result {
        ComponentManager.INSTANCE.appComponent?.injectServersWorker(this)
        // blockingGet waits on the worker thread; a null result means success, and any other value
        // is the error logged below.
        val error = serverRepository.updateServers().blockingGet() ?: return Result.success()
        Timber.e(error, "Error refreshing servers")
        return Result.retry()
    }

    companion object {
        const val UNIQUE_NAME = "consumer:ServersRefreshWorker"

        fun schedule(workManager: WorkManager) {
            // Two-hour period with a 15-minute flex, so each run falls in the last 15 minutes of
            // its window.
            val request = PeriodicWorkRequest.Builder(
                ServersRefreshWorker::class.java,
                TWO_HOURS_IN_MILLISECONDS, TimeUnit.MILLISECONDS,
                FIFTEEN_MINUTES_IN_MILLISECONDS, TimeUnit.MILLISECONDS
            ).build()
            // KEEP leaves a job already enqueued under this name as it is, so repeated calls
            // neither duplicate nor reset it.
            workManager.enqueueUniquePeriodicWork(UNIQUE_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
