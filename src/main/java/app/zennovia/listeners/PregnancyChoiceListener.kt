/*
 * Handles the confirm dialog for switching to pregnancy mode. OK stores the mode values and copies
 * the stored pregnancy flag into the activity's setting. It then posts a change event, opens the
 * pregnancy screen, leaves sb_voice4 as the only shown indicator, and saves the setting before
 * dismissing. Cancel only dismisses.
 */
package app.zennovia.listeners

import android.widget.ImageView
import app.agps.ViewIds
import app.device.DeviceRepository
import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import com.dradanor.orunningplus.view.CommonDialog
import org.greenrobot.eventbus.EventBus

class PregnancyChoiceListener(
    private val dialog: CommonDialog,
    private val activity: PhysiologyGoalsSettingActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        PrefsHelper.putValue("MENSTRUAL_CYCLE_SETTING", 2)
        // Defaults to true when first_pregnancy_setting has never been stored.
        activity.zennoViaSetting.isOpen = PrefsHelper.getBoolean("first_pregnancy_setting", true)
        AppLogger.log("不是实时数据存储==89" + activity.zennoViaSetting.isOpen)
        PrefsHelper.putValue("first_selected_mode", "2")
        AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault())
        activity.startTo(PhysiologyGoalsSettingPregnancyActivity::class.java)
        // 8 and 0 are View.GONE and View.VISIBLE. All three images are hidden, then sb_voice4
        // alone is shown again.
        activity.findViewById<ImageView>(ViewIds.sb_voice2).setVisibility(8)
        activity.findViewById<ImageView>(ViewIds.sb_voice3).setVisibility(8)
        activity.findViewById<ImageView>(ViewIds.sb_voice4).setVisibility(8)
        activity.findViewById<ImageView>(ViewIds.sb_voice4).setVisibility(0)
        // Saved only after isOpen is assigned, so the saved setting includes the flag just read.
        DeviceRepository.getInstance().saveMenstruation(activity.zennoViaSetting)
        dialog.dismiss()
    }

}
