/*
 * Starts a file download when the push button is tapped. It first checks for an active network,
 * then needs a chosen download URL and an enabled push button, and shows a toast if either is
 * missing. On success it locks the push button, starts an Aria download to a timestamped file and
 * shows the progress views at 0%. It then schedules IxdaVioDelayedRunnable after 30 seconds and
 * marks the activity as pushing. A 10-second Rx timer started with the download hands the file
 * path to IxdaVioDownloadConsumer.
 */
package app.ixdavio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.RelativeLayout

import com.arialyy.aria.core.Aria
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity
import com.dradanor.orunningplus.view.Progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R

import app.agps.ViewIds
import app.constants.AppConfig
import app.util.AppLogger
import app.util.TimerHelper

import java.util.concurrent.TimeUnit

import io.reactivex.Observable

class IxdaVioDownloadClickListener(val activity: IxdaVioActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val isConnect: Boolean
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network counts as connected only if it has a Wi-Fi, cellular or
        // Ethernet transport. Older versions rely on NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            isConnect = networkCapabilities != null &&
                    //判断网络是否已经连接
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            isConnect = activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
        if (isConnect) {
            AppLogger.log("输出downloadUrl=" + activity.downloadUrl)
            // Blocks the download when no URL has been chosen, or when the push button is already
            // disabled by an earlier tap.
            if (activity.downloadUrl == null || activity.downloadUrl!!.isEmpty() || !activity.findViewById<ThemeTextView>(ViewIds.tv_sport_push).isEnabled) {
                // A present URL here means the button was disabled, so a different toast is shown
                // than for a missing URL.
                if (activity.downloadUrl != null && activity.downloadUrl!!.isNotEmpty()) {
                    activity.showToast(R.string.firm_send_tip)
                } else {
                    activity.showToast(OSportApplciation.getContext().resources.getString(R.string.last_one_tip))
                }
            } else {
                // Disabling the button first makes repeated taps fall into the toast branch above.
                activity.findViewById<ThemeTextView>(ViewIds.tv_sport_push).isEnabled = false
                downloadFile(activity.downloadUrl, activity)
                activity.findViewById<ProgressBar>(ViewIds.progress_firmware_data).visibility =
                        View.VISIBLE
                activity.findViewById<ProgressBar>(ViewIds.progress_firmware_data).setPercent(0f)
                activity.findViewById<ThemeTextView>(ViewIds.tv_firmware_progress).text = "0%"
                activity.findViewById<RelativeLayout>(ViewIds.rl_sport_push_pb).visibility =
                        View.VISIBLE
                activity.findViewById<ThemeTextView>(ViewIds.tv_sport_push).isSelected = false
                activity.timerHelper = TimerHelper()
                // Fires once after 30 000 ms; the helper is kept on the activity as a fresh
                // instance for each push.
                activity.timerHelper!!.scheduleOnce(
                        (1000 * 30).toLong(),
                        IxdaVioDelayedRunnable(activity)
                )
                activity.isPushing = true
            }
        } else {
            activity.showToast(OSportApplciation.getContext().resources.getString(R.string.network_error))
        }
    }

    /*下载文件*/
    private fun downloadFile(url: String?, activity: IxdaVioActivity) {
        AppLogger.log("downloadFile  " + url)
        // A null URL skips the whole download, and no timer is started.
        if (url != null) {
            // Clears earlier Aria tasks for this activity before the new one is created.
            Aria.download(activity).stopAllTask()
            Aria.download(activity).removeAllTask(true)
            //获取文件路径
            val dir = AppConfig.downloadDir
            if (!dir.exists()) {//判断文件目录是否存在
                dir.mkdirs()//创建目录
            }
            // The name is the current millis plus the URL's last four characters, e.g. a URL
            // ending "fw.bin" gives ".../<millis>.bin". The URL must be at least four characters
            // long, or substring throws.
            val filePath = dir.toString() + "/" + System.currentTimeMillis() + url.substring(url.length - 4)
            Aria.download(activity).load(url)
                    .setFilePath(filePath)
                    .create()
            // Emits once after 10 seconds. The value goes to IxdaVioDownloadConsumer, errors go to
            // IxdaVioErrorConsumer and completion goes to IxdaVioTimeoutRunnable. The Disposable
            // is stored on the activity.
            activity.timerDisposable =
                    Observable.timer(10L, TimeUnit.SECONDS).subscribe(
                        IxdaVioDownloadConsumer(filePath),
                        IxdaVioErrorConsumer(activity),
                        IxdaVioTimeoutRunnable.INSTANCE
                    )
        }
    }
}
