/*
 * Picks a single SharedPreferences store named OSport_config and exposes typed reads and writes
 * over it. The store is chosen lazily on first use: on API 23 and up, two specific package names
 * get an encrypted store, falling back to the plain store if creating or reading it throws; every
 * other case gets the plain store. Typed getters and putValue all dispatch on the runtime type of
 * the value passed in.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.dradanor.orunningplus.OSportApplciation

object PrefsHelper {
    /**
     * Built once on first access, so the package check and key creation happen on whichever thread
     * first reads a preference.
     */
    private val preferences: SharedPreferences by lazy {
        var mSharedPreferences: SharedPreferences
        // Build.VERSION_CODES.M is API 23; older devices always use the plain store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = AppHelper.getPackageName2(OSportApplciation.getContext())
            AppLogger.log("packageName : " + packageName)
            if (packageName == "com.dradanor.silvercrestwatch" ||
                packageName == "com.dradanor.gojiactive"
            ) {
                try {
                    // Key uses the AES256_GCM scheme; keys are encrypted with AES256_SIV and
                    // values with AES256_GCM below.
                    val mainKeys = MasterKey.Builder(OSportApplciation.getContext())
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    mSharedPreferences = EncryptedSharedPreferences.create(
                        OSportApplciation.getContext(),
                        "OSport_config",
                        mainKeys,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    // Read once so a broken encrypted store fails here and falls back to plain prefs
                    mSharedPreferences.getBoolean(
                        "IS_FIRST",
                        true
                    )
                    mSharedPreferences
                } catch (e: Exception) {
                    mSharedPreferences =
                        OSportApplciation.getContext().getSharedPreferences(
                            "OSport_config",
                            Context.MODE_PRIVATE
                        )
                    mSharedPreferences
                }
            } else {//默认
                mSharedPreferences =
                    OSportApplciation.getContext().getSharedPreferences(
                        "OSport_config",
                        Context.MODE_PRIVATE
                    )
                mSharedPreferences
            }
        } else {//默认
            mSharedPreferences =
                OSportApplciation.getContext().getSharedPreferences(
                    "OSport_config",
                    Context.MODE_PRIVATE
                )
            mSharedPreferences
        }
    }

    fun getPrefs(): SharedPreferences {
        return preferences
    }

    /**
     * Each typed getter relies on readValue picking the branch from the default's type, so
     * getInt("k", 5) takes the Int branch and the cast back to Int holds.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return readValue(key, defaultValue) as Int
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return readValue(key, defaultValue) as Long
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return readValue(key, defaultValue) as Float
    }

    fun getString(key: String, defaultValue: String): String {
        return readValue(key, defaultValue) as String
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return readValue(key, defaultValue) as Boolean
    }

    /**
     * Dispatches on the runtime type of defaultValue: readValue("k", 5L) calls getLong,
     * readValue("k", "x") calls getString.
     */
    fun readValue(key: String, defaultValue: Any): Any {
        return when (defaultValue) {
            is Int -> getPrefs().getInt(key, defaultValue)
            is String -> getPrefs().getString(key, defaultValue)!!
            is Long -> getPrefs().getLong(key, defaultValue)
            is Float -> getPrefs().getFloat(key, defaultValue)
            is Boolean -> getPrefs().getBoolean(key, defaultValue)
            else -> {
                // Any other default type, such as Double, throws instead of reading.
                throw  IllegalArgumentException("SharedPreferences 类型错误")
            }
        }
    }

    /**
     * 存储值
     */
    fun putValue(
        key: String,
        value: Any
    ) {
        // Every branch yields a fresh Editor and apply() on the when's result saves
        // asynchronously; an unsupported type throws before apply, so nothing is written.
        when (value) {
            is Int -> getPrefs().edit().putInt(key, value)
            is String -> getPrefs().edit().putString(key, value)
            is Long -> getPrefs().edit().putLong(key, value)
            is Float -> getPrefs().edit().putFloat(key, value)
            is Boolean -> getPrefs().edit().putBoolean(key, value)
            else -> {
                throw  IllegalArgumentException("SharedPreferences 类型错误")
            }
        }.apply()
    }

}
