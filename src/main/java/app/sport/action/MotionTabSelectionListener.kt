/*
 * Fills the motion settings screen when a tab finishes being selected. Tab 0 shows the stored
 * voice distance, tab 1 the voice interval and tab 2 the voice calories. Each tab also loads the
 * matching option list into the shared picker. Other indexes change nothing.
 */
package app.sport.action

import app.agps.ViewIds
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.view.PickerScrollView.PickerScrollView
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip
import com.dradanor.orunningplus.view.them.ThemeTextView

class MotionTabSelectionListener(private val activity: MotionSettingsActivity) :
    NavigationTabStrip.OnTabStripSelectedIndexListener {
    /**
     * Nothing happens at the start of a selection; all updates wait for onEndTabSelected.
     */
    override fun onStartTabSelected(title: String?, index: Int) {

    }

    override fun onEndTabSelected(title: String?, index: Int) {
        when (index) {
            0 -> {
                // The stored value is a Float, so the default prints as "6.0".
                activity.findViewById<ThemeTextView>(ViewIds.tv_text_main).text = PrefsHelper.getFloat(
                    "VOICE_DISTANCE",
                    6f
                ).toString()
                activity.run {
                    findViewById<PickerScrollView>(ViewIds.pv_test).setData(distanceOptions)
                }
            }
            1 -> {
                // Stored in seconds and shown as hours and minutes. The default 2400 shows "00:40:00".
                val voiceTime = PrefsHelper.getInt("VOICE_TIME", 40 * 60)
                // Leftover seconds are dropped. For example, 3725 shows as "01:02:00".
                activity.findViewById<ThemeTextView>(ViewIds.tv_text_main).text = "${(voiceTime / 3600).toString().padStart(2, '0')}:${(voiceTime / 60 % 60).toString().padStart(2, '0')}:00"
                activity.run { findViewById<PickerScrollView>(ViewIds.pv_test).setData(timeOptions) }
            }
            2 -> {
                activity.findViewById<ThemeTextView>(ViewIds.tv_text_main).text = PrefsHelper.getInt(
                    "VOICE_CALORIES",
                    600
                ).toString()
                activity.run { findViewById<PickerScrollView>(ViewIds.pv_test).setData(calorieOptions) }
            }
        }
    }
}
