/*
 * Turns a successful Drive download into the result of a suspended call. The task result is a pair
 * of file name and encrypted bytes; the bytes are decrypted and returned as UTF-8 text through the
 * continuation.
 */
package app.drive.sync

import app.util.AppLogger
import com.google.android.gms.tasks.OnSuccessListener
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncDownloadListener(
    private val helper: DriveBackup, private val continuation: Continuation<String>
) : OnSuccessListener<Any> {
    override fun onSuccess(o: Any) {
        val result: androidx.core.util.Pair<String, ByteArray?> =
            o as androidx.core.util.Pair<String, ByteArray?>
        val fileName = result.first
        val contents = result.second
        // Null contents, an empty key or any decryption error each end in status 2 and an
        // exception resumed into the continuation, so every path after the cast resumes it exactly
        // once.
        if (contents != null) {
            val toMakeKey = helper.makeKey()
            AppLogger.Logger.info("syncDriverToData: toMakeKey length = " + toMakeKey.length)
            if (toMakeKey.length > 0) {
                AppLogger.Logger.info("syncDriverToData: 文件名 " + fileName)
                val key = helper.makeKey()
                // Decrypt the downloaded file with the key-derived AES key and IV
                val decrypted: ByteArray? = try {
                    val keySpec = g.m.f.c0.i0.t(key)
                    val ivSpec = g.m.f.c0.i0.s(key)
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                    cipher.doFinal(contents)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (decrypted != null) {
                    // The return keeps the failure path below from resuming the continuation a
                    // second time.
                    continuation.resume(String(decrypted, Charsets.UTF_8))
                    return
                }
            }
        }
        helper.progressListener?.invoke(2)
        continuation.resumeWithException(Exception("syncDriverToData failure"))
    }
}
