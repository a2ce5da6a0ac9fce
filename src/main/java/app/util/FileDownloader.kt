package app.util

import okhttp3.OkHttpClient
import java.io.File

/**
 * Singleton through INSTANCE, created lazily on first access.
 */
class FileDownloader private constructor() {
        val httpClient = OkHttpClient()
        /**
         * Every listener method has an empty default, so implementers override only what they
         * need.
         */
        interface DownloadListener {
            fun onSuccess() {} // 成功
            fun onProgress(progress: Int) {} // 进度
            fun onError(throwable: Exception, error: String){} // 错误
        }

        companion object {
            val INSTANCE:  FileDownloader by lazy {
                FileDownloader()
            }

            // 创建目录，创建失败时改为创建文件，返回其绝对路径
            fun prepareFile(downloader: FileDownloader, filePath: String): String {
                val file = File(filePath)
                // mkdirs also returns false when the directory exists. createNewFile then returns
                // false and leaves it as is. It can throw IOException.
                if (!file.mkdirs()) {
                    file.createNewFile()
                }
                return file.absolutePath
            }

            @JvmStatic
            fun fileNameFromUrl(url: String): String {
                // Keeps everything after the last '/', so "a/b/c.zip" gives "c.zip". With no
                // '/', lastIndexOf is -1 and the whole string is returned.
                return url.substring(url.lastIndexOf("/") + 1)
            }
        }
    }
