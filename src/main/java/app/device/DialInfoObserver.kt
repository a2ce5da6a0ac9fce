/*
 * Receives the dial details read from the wristband, keeps them on the service and in preferences,
 * then schedules a follow-up task on the main thread. On success it stores the LCD and tool
 * version, plus the config's raw version and extended-GUI flag. On error it only logs and
 * schedules a different task.
 */
package app.device

import android.os.Handler
import android.os.Looper
import app.util.AppLogger
import app.util.PrefsHelper
import com.garmetor.wristband2.bean.DialBinInfo
import com.garmetor.wristband2.bean.WristbandConfig
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DialInfoObserver(
    private val service: HealthDataService,
    private val wristbandConfig: WristbandConfig
) : SingleObserver<DialBinInfo> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: DialBinInfo) {
        service.dialInfo = value
        AppLogger.Logger.log("onsuccess getLcd     ${value.lcd}")
        AppLogger.Logger.log("onsuccess getToolVersion  ${value.toolVersion}")
        PrefsHelper.putValue("fit_cloud_lcd", value.lcd)
        PrefsHelper.putValue("fit_cloud_tool_version", value.toolVersion)
        // A missing wristband version stores an empty string here and false for the GUI flag, so
        // both keys are written in every success case.
        PrefsHelper.putValue("fit_cloud_raw_version", wristbandConfig.wristbandVersion?.rawVersion ?: "")
        PrefsHelper.putValue("fit_cloud_gui", wristbandConfig.wristbandVersion?.isExtGUI ?: false)
        AppLogger.Logger.log("isExtGUi:=${wristbandConfig.wristbandVersion?.isExtGUI ?: false}")

        service.retryCount = value.lcd
        Handler(Looper.getMainLooper()).postDelayed(DialRefreshRunnable.INSTANCE, 3000)
    }

    override fun onError(e: Throwable) {
        AppLogger.Logger.log("Error")
        Handler(Looper.getMainLooper()).postDelayed(DialRefreshTask2.INSTANCE, 3000)
    }
}
