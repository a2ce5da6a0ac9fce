/*
 * Streams an OkHttp response body into a file named fileName inside the directory prepared from
 * savePath, and reports progress, success or failure to the DownloadListener. Transport failures
 * arrive through onFailure, while a bad status, a missing body or a stream error in onResponse is
 * caught and also ends in listener.onError.
 */
package app.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FileDownloadCallback(
    private val listener: FileDownloader.DownloadListener,
    private val downloader: FileDownloader,
    private val savePath: String,
    private val fileName: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onError(e, "网络访问错误")
    }

    override fun onResponse(call: Call, response: Response) {
        val buffer = ByteArray(2048)
        var input: InputStream? = null
        var output: FileOutputStream? = null
        val outPath = FileDownloader.prepareFile(downloader, savePath)
        try {
            // The stream is taken before the status check so that the finally block also closes it
            // on a non-success code. A null body throws here and is handled by the catch.
            input = response.body!!.byteStream()
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            // 获取下载文件的实际长度
            val total: Long = response.body!!.contentLength()
            AppLogger.d("文件总长度 $total")
            val outFile = File(outPath, fileName)
            output = FileOutputStream(outFile)
            var real: Int
            var sum: Long = 0
            while (input.read(buffer).also { real = it } != -1) {
                output.write(buffer, 0, real)
                sum += real.toLong()
                // 下载进度
                if (total > 0) {
                    // Percent is computed in float, so 512 of 2048 bytes gives 25. No progress is
                    // sent when the length is unknown (-1) or zero.
                    listener.onProgress((sum * 1.0f / total * 100).toInt())
                }
            }
            output.flush()
            listener.onSuccess()
        } catch (e: Exception) {
            listener.onError(e, "文件下载错误")
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                // 捕捉异常，不处理
            }
            try {
                output?.close()
            } catch (e: IOException) {
                // 捕捉异常，不处理
            }
        }
    }
}
