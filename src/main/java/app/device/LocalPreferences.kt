package app.device

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The device UUID kept on this device (DeviceInfoSharedPrefsRepository).
 */
interface LocalPreferences {
    fun getDeviceUuid(): Maybe<String>
    fun saveUuid(): Completable
}
