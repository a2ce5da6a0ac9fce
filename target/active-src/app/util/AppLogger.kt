package app.util

import android.util.Log

/**
 * The app's log. Every call goes to android.util.Log under the tag "OSport"; the arguments are
 * joined with spaces, and a Throwable among them is written with its stack trace.
 */
class AppLogger {
    companion object Logger {
        const val TAG = "OSport"

        private fun text(args: Array<out Any?>): String =
            args.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }

        @JvmStatic fun log(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun debug(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun logDebug(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun d(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun info(vararg msg: Any?) { Log.i(TAG, text(msg)) }
        @JvmStatic fun i(vararg msg: Any?) { Log.i(TAG, text(msg)) }
        @JvmStatic fun warn(vararg msg: Any?) { Log.w(TAG, text(msg)) }
        @JvmStatic fun w(vararg msg: Any?) { Log.w(TAG, text(msg)) }
        @JvmStatic fun error(vararg msg: Any?) { Log.e(TAG, text(msg)) }
        @JvmStatic fun e(vararg msg: Any?) { Log.e(TAG, text(msg)) }
        @JvmStatic fun logError(vararg msg: Any?) { Log.e(TAG, text(msg)) }
        @JvmStatic fun logException(vararg msg: Any?) { Log.e(TAG, text(msg)) }
        @JvmStatic fun logTag(tag: String?, vararg msg: Any?) { Log.d(tag ?: TAG, text(msg)) }
        @JvmStatic fun logWithTag(tag: String?, vararg msg: Any?) { Log.d(tag ?: TAG, text(msg)) }
        @JvmStatic fun print(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun printLog(vararg msg: Any?) { Log.d(TAG, text(msg)) }
        @JvmStatic fun println(priority: Int, tag: String?, msg: String?) { Log.println(priority, tag ?: TAG, msg ?: "") }
    }
}
