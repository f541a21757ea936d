/*
 * Stores the geo fields, each under its own "geoInfo:" preferences key. The preferences have no
 * double type, so latitude and longitude are saved as the raw bits of the double in a long and
 * rebuilt bit for bit on read.
 */
package storage.migration

import android.content.SharedPreferences
import app.model.GeoInfo

/**
 * GeoInfo kept in the given preferences, one key a value.
 */
class SubscriptionSource(private val preferences: SharedPreferences) : GeoInfo {
    /**
     * Unset string keys read as null.
     */
    override fun getCountryCode(): String? = preferences.getString("geoInfo:countryCode", null)
    override fun setCountryCode(countryCode: String?) = preferences.edit().putString("geoInfo:countryCode", countryCode).apply()
    /**
     * A missing key reads as 0L, whose bits decode to 0.0, so an unset position reads as 0.0, 0.0.
     */
    override fun getLatitude(): Double = Double.fromBits(preferences.getLong("geoInfo:latitude", 0L))
    /**
     * toRawBits keeps negative zero and NaN exactly as given.
     */
    override fun setLatitude(latitude: Double) = preferences.edit().putLong("geoInfo:latitude", latitude.toRawBits()).apply()
    override fun getLongitude(): Double = Double.fromBits(preferences.getLong("geoInfo:longitude", 0L))
    override fun setLongitude(longitude: Double) = preferences.edit().putLong("geoInfo:longitude", longitude.toRawBits()).apply()
    override fun getCity(): String? = preferences.getString("geoInfo:city", null)
    override fun setCity(city: String?) = preferences.edit().putString("geoInfo:city", city).apply()
    override fun getIpAddress(): String? = preferences.getString("geoInfo:ipAddress", null)
    override fun setIpAddress(ipAddress: String?) = preferences.edit().putString("geoInfo:ipAddress", ipAddress).apply()
}
