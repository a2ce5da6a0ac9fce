/*
 * Copies a local dial bin file into a FitCloudCustom folder under the app files directory, naming
 * the copy after the source's file name, and returns the target. Errors are logged and the target
 * file is returned anyway.
 */
package app.dial.custom

import android.util.Log
import app.constants.AppConfig
import app.util.FileDownloader
import app.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun copyDialBin(sourceBinPath: String): File {
    val targetFileName = FileDownloader.fileNameFromUrl(sourceBinPath)
    val copyTarget = FileUtils.createFile("${AppConfig.filesDir.absolutePath}${File.separator}FitCloudCustom", targetFileName)
    val source = File(sourceBinPath)
    var outputStream: FileOutputStream? = null
    var inps: FileInputStream? = null
    try {
        inps = FileInputStream(source)
        val buffer = ByteArray(2048)
        outputStream = FileOutputStream(copyTarget)
        var length = inps.read(buffer)
        // read returns -1 at end of stream, and each pass writes only the bytes read. For example,
        // a 5000-byte file is copied as 2048, 2048 and 904.
        while (length > -1) {
            outputStream.write(buffer, 0, length)
            length = inps.read(buffer)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("writeBytesToFile", "writeBytesToFile: $e")
    } finally {
        // Both streams are closed whether or not the copy succeeded. A stream is null here if
        // opening it failed.
        inps?.close()
        outputStream?.close()
    }
    return copyTarget
}
