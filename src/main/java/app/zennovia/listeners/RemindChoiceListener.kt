/*
 * Handles the confirm dialog for switching to reminder mode, mirroring the pregnancy choice with
 * different values. OK stores mode 1 and selected mode "0", and copies the stored women's health
 * flag into the activity's setting. It then posts the change event, opens the reminder screen,
 * leaves only sb_voice2 shown, and saves the setting before dismissing. Cancel only dismisses.
 */
package app.zennovia.listeners

import android.view.View
import android.widget.ImageView
import app.agps.ViewIds
import app.device.DeviceRepository
import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.view.CommonDialog
import org.greenrobot.eventbus.EventBus

class RemindChoiceListener(
    private val dialog: CommonDialog,
    private val activity: PhysiologyGoalsSettingActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {

        PrefsHelper.putValue("MENSTRUAL_CYCLE_SETTING", 1)
        // Defaults to true when first_womens_health_setting has never been stored.
        activity.zennoViaSetting.isOpen = PrefsHelper.getBoolean("first_womens_health_setting", true)
        AppLogger.log("不是实时数据存储==8" + activity.zennoViaSetting.isOpen)
        PrefsHelper.putValue("first_selected_mode", "0")
        AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault())
        activity.startTo(PhysiologyGoalsSettingRemindActivity::class.java)
        // All three images are hidden first, then sb_voice2 alone is made visible again.
        activity.findViewById<ImageView>(ViewIds.sb_voice2).setVisibility(View.GONE)
        activity.findViewById<ImageView>(ViewIds.sb_voice3).setVisibility(View.GONE)
        activity.findViewById<ImageView>(ViewIds.sb_voice4).setVisibility(View.GONE)
        activity.findViewById<ImageView>(ViewIds.sb_voice2).setVisibility(View.VISIBLE)
        // Saved only after isOpen is assigned, so the saved setting includes the flag just read.
        DeviceRepository.getInstance().saveMenstruation(activity.zennoViaSetting)
        dialog.dismiss()
    }
}
