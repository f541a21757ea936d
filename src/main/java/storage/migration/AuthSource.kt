/*
 * Keeps the session tokens, their expiry, the subscription end, the login credentials and the last
 * update time, each under its own "authInfo:" preferences key. Every access reads or writes the
 * preferences, and the object holds no copy. Because apply() changes the in-memory values at once,
 * a read right after a set sees the new value.
 */
package storage.migration

import android.content.Context
import android.content.SharedPreferences
import app.model.AuthInfo

/**
 * AuthInfo kept in the given preferences, one key a value.
 */
class AuthSource(context: Context, private val preferences: SharedPreferences) : AuthInfo {
    /**
     * Unset string keys read as null, and setting null removes the key.
     */
    override var accessToken: String?
        get() = preferences.getString("authInfo:accessToken", null)
        set(value) = preferences.edit().putString("authInfo:accessToken", value).apply()
    override var refreshToken: String?
        get() = preferences.getString("authInfo:refreshToken", null)
        set(value) = preferences.edit().putString("authInfo:refreshToken", value).apply()
    /**
     * Missing epoch keys read as 0L.
     */
    override var accessExpireEpoch: Long
        get() = preferences.getLong("authInfo:accessExpireEpoch", 0L)
        set(value) = preferences.edit().putLong("authInfo:accessExpireEpoch", value).apply()
    /**
     * This key is separate from "accountInfo:subEndEpoch" in AccountKey, and nothing here keeps
     * the two equal.
     */
    override var subEndEpoch: Long
        get() = preferences.getLong("authInfo:subEndEpoch", 0L)
        set(value) = preferences.edit().putLong("authInfo:subEndEpoch", value).apply()
    override var username: String?
        get() = preferences.getString("authInfo:username", null)
        set(value) = preferences.edit().putString("authInfo:username", value).apply()
    override var password: String?
        get() = preferences.getString("authInfo:password", null)
        set(value) = preferences.edit().putString("authInfo:password", value).apply()
    override var lastUpdated: Long
        get() = preferences.getLong("authInfo:lastUpdated", 0L)
        set(value) = preferences.edit().putLong("authInfo:lastUpdated", value).apply()
}
