/*
 * Reacts to a long-press progress control on the GPS sport screen. While the user presses, it
 * shows a progress overlay, and it hides the overlay on cancel. On completion it either discards a
 * very short workout or marks it ended, saves it and sends a Bluetooth control command. The
 * overlay is then hidden whichever way the method exits.
 */
package app.sport.action

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView
import app.agps.ViewIds
import app.device.BluetoothConnectionManager
import app.util.AppLogger

internal class GpsLongPressListener(
    private val activity: GpsSportActivity
) : LongClickProgressView.OnLongClickStateListener {

    override fun onFinish() {
        try {
            AppLogger.log("运动结束 totalStep  ${activity.totalStep}")

            // A workout is discarded only when both conditions hold. For example, distance 0.05
            // with duration 200 is still saved, because 200 is not below 3 * 60 = 180.
            if (activity.totalDistance < 0.1 && activity.sportDuration < 3 * 60) {
                activity.exitSport()
            } else {
                activity.isSportEnded = true
                activity.saveSportData()
                BluetoothConnectionManager.getInstance3().controlSport(1)
            }

            // This return hides rl_Long_press_end first, since the line below is skipped.
            if (!activity.isCastCommandAvailable) {
                AppLogger.logError("投屏指令不可用")
                activity.findViewById<RelativeLayout>(ViewIds.rl_Long_press_end).isGone = true
                return
            }

        } catch (e: Exception) {
            // Any exception thrown while ending or saving is only logged, and control falls
            // through so the overlay below is still hidden.
            e.printStackTrace()
            AppLogger.logError("数据保存出错  $e")
        }
        activity.findViewById<RelativeLayout>(ViewIds.rl_Long_press_end).isGone = true
    }

    override fun onProgress(progress: Float) {
        val layout = activity.findViewById<RelativeLayout>(ViewIds.rl_Long_press_end)
        // The overlay is made visible on every progress callback, so a progress of 0 shows it and
        // then hides it within the same call, leaving it gone.
        if (layout.visibility != View.VISIBLE) layout.visibility = View.VISIBLE
        if (progress == 0.0F) {
            layout.visibility = View.GONE
        }
    }

    override fun onCancel() {
        val layout = activity.findViewById<RelativeLayout>(ViewIds.rl_Long_press_end)
        layout.visibility = View.GONE
    }
}
