/*
 * Keeps a device UUID in SharedPreferences under a single key. getDeviceUuid emits the stored
 * value, or completes empty when it is missing or blank, while other read errors still reach the
 * subscriber. saveUuid writes a new random UUID. Neither one acts until it is subscribed.
 */
package com.cyvano.vpn.sdk.features.create.data.repository

import android.content.SharedPreferences

import app.device.LocalPreferences

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

import java.util.NoSuchElementException
import java.util.UUID

/**
 * Device info repository, which uses shared [SharedPreferences].
 */
class DeviceInfoSharedPrefsRepository(private val sharedPreferences: SharedPreferences) :
    LocalPreferences {

    companion object {

        private const val KEY_UUID = "deviceInfo:uuid"
    }

    /**
     * Get UUID from preferences.
     */
    override fun getDeviceUuid(): Maybe<String> {
        return Maybe.fromCallable<String> {
            val uuid = sharedPreferences.getString(KEY_UUID, null)
            if (uuid.isNullOrEmpty()) {
                // Treats missing and empty values alike, and the handler below turns this into an
                // empty Maybe.
                throw NoSuchElementException()
            }
            uuid
        }.onErrorResumeNext(Function<Throwable, MaybeSource<out String>> { throwable ->
            if (throwable is NoSuchElementException) {
                Maybe.empty()
            } else {
                Maybe.error(throwable)
            }
        })
    }

    /**
     * Generate and save new UUID into preferences.
     */
    override fun saveUuid(): Completable {
        return Completable.fromAction {
            // apply writes asynchronously, but in-memory reads see the new value at once. Each
            // call replaces any earlier UUID.
            sharedPreferences.edit()
                .putString(KEY_UUID, UUID.randomUUID().toString())
                .apply()
        }
    }
}
