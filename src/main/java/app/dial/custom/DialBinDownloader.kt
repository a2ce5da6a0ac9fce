/*
 * Fetches custom dial style lists from two remote endpoints and downloads dial bin files.
 * suspendCoroutine adapts RxJava and OkHttp callbacks into suspend functions. fetchDialCustomInfo1
 * runs both fetches and, depending on the "fit_cloud_gui" preference, turns one response into a
 * DialStyleList. downloadStyles takes such a list and resumes with the path of the first bin that
 * is already on disk or finishes downloading. The same preference decides which styles are
 * downloaded.
 */
package app.dial.custom

import app.constants.AppConfig
import app.net.dial.DialInfoApi
import app.util.AppLogger
import app.util.FileDownloader
import app.util.FileUtils
import app.util.NetworkClient
import app.util.PrefsHelper
import app.util.StreamDownloadCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DialInfoComplex
import com.dradanor.orunningplus.bean.FitCloudDialCustomInfo
import com.dradanor.orunningplus.fitCloud.UnSupportCustomException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DialBinDownloader {

    /**
     * A continuation may be resumed only once. The AtomicBoolean lets the first success or error
     * win, and any later callback only logs.
     */
    suspend fun downloadStyles(styleList: DialStyleList) = suspendCoroutine<String> { continuation ->
        val resumed = AtomicBoolean(false)
        val downloader = FileDownloader.INSTANCE
        val styles = styleList.styles
        AppLogger.log("输出styles$styles")
        for (style in styles) {
            // With the GUI flag off, only the style named "White" is processed. With it on, every
            // style is.
            if (style.styleName != "White" && !PrefsHelper.getBoolean("fit_cloud_gui", false)) { // 无显示界面 只下载白色
                continue
            }
            val filePath1 =
                "${AppConfig.filesDir.absolutePath}${File.separator}FitCloudSource"
            var binUrl2 = style.binUrl
            AppLogger.log("FitCloud 下载表盘 binUrl1 = $binUrl2")
            if (!binUrl2.startsWith("https")) {
                binUrl2 = "https${binUrl2.subSequence(4, binUrl2.length)}"
            }
            // The local path is the FitCloudSource folder plus the file name taken from the URL.
            // If a file already exists there, it counts as downloaded.
            val filePath2 = "$filePath1${File.separator}${FileDownloader.fileNameFromUrl(binUrl2)}"
            AppLogger.log("FitCloud 下载表盘 binUrl2 = $binUrl2")
            AppLogger.log("FitCloud 下载表盘 filePath = $filePath2")
            AppLogger.log("FitCloud 下载表盘 filePath3 = $filePath1")
            if (FileUtils.isExistingFile(filePath2)) {
                // The loop still goes on after resuming. Later styles may still be enqueued, but
                // their results can no longer resume the continuation.
                if (resumed.compareAndSet(false, true)) continuation.resume(filePath2)
                continue
            }
            AppLogger.log("文件下载 $binUrl2 $filePath1")
            val request = Request.Builder().addHeader("Accept-Encoding", "identity") // 防止后台返回gzip压缩的stream
                .url(binUrl2).build()
            // The call is enqueued asynchronously, so the loop does not wait. Only the listener
            // callbacks resume the continuation.
            FirebasePerfOkHttpClient.enqueue(downloader.httpClient.newCall(request), StreamDownloadCallback(object : FileDownloader.DownloadListener {
                override fun onSuccess() {
                    AppLogger.log("FitCloud 下载表盘 成功")
                    // filePath2 is captured per iteration, so each callback reports the path of
                    // its own style.
                    if (resumed.compareAndSet(false, true)) continuation.resume(filePath2)
                }

                override fun onProgress(progress: Int) {
                    AppLogger.log("FitCloud 下载表盘 进度 = $progress")
                }

                override fun onError(throwable: Exception, message: String) {
                    AppLogger.log("FitCloud 下载表盘 失败 $throwable+$message")
                    // An error resumes with an exception only if no style has resumed first. A
                    // failure after a success is just logged.
                    if (resumed.compareAndSet(false, true)) continuation.resumeWithException(throwable)
                }
            }, downloader, filePath1, binUrl2))
        }
    }

    /**
     * 获取表盘资源链接
     */
    suspend fun fetchDialCustomInfo() = suspendCoroutine<FitCloudDialCustomInfo> { continuation ->
        val editor = PrefsHelper
        // The defaults 0 and "" are sent to the server unchanged when the preferences were never
        // set.
        val lcd = editor.getInt("fit_cloud_lcd", 0)
        val version = editor.getString("fit_cloud_tool_version", "")
        val dialCustomUrl = OSportApplciation.getRemoteConfig().getString("hetangsmart_dialcustom_url")
        // The base URL comes from remote config with "/" appended, because Retrofit requires base
        // URLs to end with a slash.
        val retrofit = NetworkClient.createRetrofit("$dialCustomUrl/")
        // The request runs on the io scheduler and the result arrives on the main thread. The
        // continuation is resumed before the log line runs.
        retrofit.create(DialInfoApi::class.java).fetchFitCloudDialCustomInfo(lcd, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            continuation.resume(it)
            AppLogger.log("requestCustomDialInfo: it = $it")
        }) {
            continuation.resumeWithException(it)
            AppLogger.log("requestCustomDialInfo: 请求表盘失败 $it")
        }
    }

    /**
     * 获取表盘资源链接
     */
    suspend fun fetchDialCustomInfo2() = suspendCoroutine<DialInfoComplex> { continuation ->
        val editor = PrefsHelper
        val lcd = editor.getInt("fit_cloud_lcd", 0)
        val version = editor.getString("fit_cloud_tool_version", "")
        // Only the raw version is trimmed before being sent as the first query argument.
        val rawVersion = editor.getString("fit_cloud_raw_version", "").trim()
        AppLogger.Logger.log("自定义表盘: lcd = $lcd")
        AppLogger.Logger.log("自定义表盘: tool = $version+$rawVersion")
        val dialCustomGuiUrl = OSportApplciation.getRemoteConfig().getString("hetangsmart_dialcustomgui_url")
        val retrofit = NetworkClient.createRetrofit("$dialCustomGuiUrl/")
        // Same flow as fetchDialCustomInfo, but against the GUI endpoint, and the response is a
        // DialInfoComplex.
        retrofit.create(DialInfoApi::class.java).fetchDialInfo(rawVersion, lcd, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            continuation.resume(it)
            AppLogger.Logger.log("requestCustomDialInfo: it = $it")
        }) {
            continuation.resumeWithException(it)
            AppLogger.Logger.log("requestCustomDialInfo: 请求表盘失败 $it")
        }
    }

    /**
     * 获取自定义表盘样式列表
     */
    suspend fun fetchDialCustomInfo1(): DialStyleList {
        // Both requests run one after the other; only a failure of the one whose result is used
        // throws here.
        val gui = PrefsHelper.getBoolean("fit_cloud_gui", false)
        // With gui on, a failure here becomes null and the second response decides. With gui off,
        // the failure propagates and the second request never runs.
        val fitCloudDialCustomInfo1 = try { fetchDialCustomInfo() } catch (e: Exception) { if (gui) null else throw e }
        val dialInfoComplex = try { fetchDialCustomInfo2() } catch (e: Exception) { if (gui) throw e else null }
        AppLogger.Logger.log("自定义表盘: ${fitCloudDialCustomInfo1}+${fitCloudDialCustomInfo1?.errorCode}+${fitCloudDialCustomInfo1?.data}")
        AppLogger.Logger.log("自定义表盘=: ${dialInfoComplex?.data}")
        val get = PrefsHelper
        AppLogger.Logger.log("自定义表盘3=:${get.getBoolean("fit_cloud_gui", false)}")
        // The preference is read again here. Its value selects which response is used.
        if (get.getBoolean("fit_cloud_gui", false)) {
            if (dialInfoComplex != null && dialInfoComplex.errorCode == 0 && dialInfoComplex.data.isNotEmpty()) {
                // Each bean's name becomes the style name and binSize is converted with toInt().
                // The background path is passed as an empty string.
                return DialStyleList("", dialInfoComplex.data.map { dialBean -> DialStyleList.Style(dialBean.name, dialBean.binUrl, dialBean.binSize.toInt()) })
            } else {
                throw UnSupportCustomException()
            }
        } else if (fitCloudDialCustomInfo1 != null && fitCloudDialCustomInfo1.errorCode == 0 && fitCloudDialCustomInfo1.data.isNotEmpty()) {
            val styles = ArrayList<DialStyleList.Style>(fitCloudDialCustomInfo1.data.size)
            AppLogger.Logger.log("自定义表盘3:")
            for (dialBean in fitCloudDialCustomInfo1.data) {
                styles.add(DialStyleList.Style(dialBean.styleName, dialBean.binUrl, dialBean.binSize))
                AppLogger.Logger.log("自定义表盘2:${dialBean.styleName}+ ${dialBean.binUrl}+${dialBean.binSize},=+$styles")
            }
            return DialStyleList("", styles)
        } else {
            throw UnSupportCustomException()
        }
    }
}
