package app.protocol.codec

import android.util.Log

/** Log of the OPLAYER protocol layer (tag "OplayerProtocol"); [enabled] false silences log and info. */
object DebugLog {
    private const val TAG = "OplayerProtocol"

    @JvmField
    var enabled = true

    @JvmStatic
    fun log(msg: String?) {
        if (enabled) Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun info(msg: String?) {
        if (enabled) Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(TAG, msg ?: "")
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
