/*
 * Reacts to the menstrual-cycle switch on PhysiologyGoalsSettingRemindActivity. Both states write
 * the switch state to the "first_womens_health_setting" preference and to the bean's open flag.
 * Both also set "MENSTRUAL_CYCLE_SETTING" to 1, log the open flag, post
 * "event_change_menstrual_cycle" and save the bean through DeviceRepository. The cycle and time
 * select listeners read the same preference to decide whether to call updateSettings.
 */
package app.zennovia.listeners;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.suke.widget.SwitchButton;

import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class MenstrualCycleSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isChecked) {
            // updateSettings runs only when switching on, and before the preference and the bean
            // flag are set to true.
            activity.updateSettings();
            PrefsHelper.INSTANCE.putValue("first_womens_health_setting", true);
            activity.menstruationBean.setOpen(true);

            PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 1);
            AppLogger.Logger companion = AppLogger.Logger;
            final boolean open = activity.menstruationBean.isOpen();
            // Logs a fixed text followed by the open flag as read back from the bean after
            // setOpen.
            StringBuilder sb = AppHelpers.newBuilderWithString("不是实时数据存储==1");
            sb.append(open);
            companion.log(sb.toString());

            // In both branches the event is posted before the bean is saved to the repository.
            AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault());
            DeviceRepository.getInstance().saveMenstruation(activity.menstruationBean);
        } else {
            // Storing false here makes later picker selections skip updateSettings;
            // MENSTRUAL_CYCLE_SETTING still gets 1, as in the on branch.
            PrefsHelper.INSTANCE.putValue("first_womens_health_setting", false);
            activity.menstruationBean.setOpen(false);
            PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 1);
            AppLogger.Logger.log("不是实时数据存储==12" + activity.menstruationBean.isOpen());
            AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault());
            DeviceRepository.getInstance().saveMenstruation(activity.menstruationBean);

        }
    }

    public MenstrualCycleSwitchListener(PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
