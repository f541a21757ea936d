package storage.migration

import android.content.SharedPreferences
import app.model.DeviceInfo
import java.util.Locale
import java.util.UUID

/**
 * DeviceInfo from the given preferences and the default locale. The device id is the one
 * DeviceInfoSharedPrefsRepository keeps (same key); the first read makes it when it is missing.
 */
class ProfileSource(private val preferences: SharedPreferences) : DeviceInfo {
    override val deviceId: String
        get() = preferences.getString("deviceInfo:uuid", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("deviceInfo:uuid", it).apply() }

    override fun languageCode(): String = Locale.getDefault().language

    override fun countryCode(): String = Locale.getDefault().country
}
