/*
 * Maps each account property onto its own preferences key under the "accountInfo:" prefix. Every
 * read and write goes to the preferences, and the object holds no copy. Each setter uses apply(),
 * which changes the in-memory values at once and writes to disk in the background.
 */
package storage.migration

import android.content.SharedPreferences
import app.model.AccountSession

/**
 * AccountSession kept in the given preferences, one key a value.
 */
class AccountKey(private val preferences: SharedPreferences) : AccountSession {
    /**
     * A key never written reads as null, and storing null through putString removes the key.
     */
    override var email: String?
        get() = preferences.getString("accountInfo:email", null)
        set(value) = preferences.edit().putString("accountInfo:email", value).apply()
    /**
     * A missing key reads as 0, as do the other int and epoch fields.
     */
    override var accountStatus: Int
        get() = preferences.getInt("accountInfo:accountStatus", 0)
        set(value) = preferences.edit().putInt("accountInfo:accountStatus", value).apply()
    override var accountType: Int
        get() = preferences.getInt("accountInfo:accountType", 0)
        set(value) = preferences.edit().putInt("accountInfo:accountType", value).apply()
    override var subEndEpoch: Long
        get() = preferences.getLong("accountInfo:subEndEpoch", 0L)
        set(value) = preferences.edit().putLong("accountInfo:subEndEpoch", value).apply()
    override var uid: String?
        get() = preferences.getString("accountInfo:uid", null)
        set(value) = preferences.edit().putString("accountInfo:uid", value).apply()
    /**
     * A missing key reads as null, like email and uid.
     */
    override var brazeId: String?
        get() = preferences.getString("accountInfo:brazeId", null)
        set(value) = preferences.edit().putString("accountInfo:brazeId", value).apply()
}
