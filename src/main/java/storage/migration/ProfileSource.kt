package storage.migration

import android.content.SharedPreferences
import app.device.DeviceInfo
import java.util.Locale
import java.util.UUID

/**
 * DeviceInfo from the given preferences and the default locale. The device id is the one
 * DeviceInfoSharedPrefsRepository keeps (same key); the first read makes it when it is missing.
 */
class ProfileSource(private val preferences: SharedPreferences) : DeviceInfo {
    override fun getDeviceId(): String = preferences.getString("deviceInfo:uuid", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("deviceInfo:uuid", it).apply() }

    override fun getLanguage(): String = Locale.getDefault().language

    fun languageCode(): String = language

    fun countryCode(): String = Locale.getDefault().country
}
