/*
 * Applies a cycle length chosen in an options picker to the women's-health reminder settings
 * screen. The picked entry is parsed as an integer, shown with the activity's unit text, written
 * into the activity's menstruation bean and saved through DeviceRepository. A string event
 * "event_change_menstrual_cycle" then goes out on the default EventBus.
 * ShowCycleLengthPickerClickListener creates this listener with the activity's cycleSelectIndex as
 * it was when the picker opened.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class CycleLengthSelectListener implements OnOptionsSelectListener {
    /**
     * Index captured when the picker was created; the selection is applied only while it still
     * equals activity.cycleSelectIndex.
     */
    public final int selectedIndex;
    public final PhysiologyGoalsSettingRemindActivity activity;
    public final List cycleOptions;

    @Override
    public final void onOptionsSelect(int options1, int option2, int options3, View v) {
        int selectedIndex = this.selectedIndex;
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        List cycleOptions = this.cycleOptions;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (selectedIndex == activity.cycleSelectIndex) {
            Intrinsics.checkNotNull(cycleOptions);
            // options1 is the first-column position. A position outside the list throws, and a
            // non-numeric entry makes parseInt throw NumberFormatException before any field
            // changes.
            String cycle = (String) cycleOptions.get(options1);
            activity.cycleLength = Integer.parseInt(cycle);
            ThemeTextView timeTv = (ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_time_cycle);
            StringBuilder sb = new StringBuilder();
            sb.append(activity.cycleLength);
            AppHelpers.appendStringAndSetText(sb, activity.cycleUnit, timeTv);
            activity.menstruationBean.setPeriodMenstruation(activity.cycleLength);
            DeviceRepository.getInstance().saveMenstruation(activity.menstruationBean);
            // A missing preference counts as true, so updateSettings runs unless
            // MenstrualCycleSwitchListener has stored false.
            if (PrefsHelper.INSTANCE.getBoolean("first_womens_health_setting", true)) {
                activity.updateSettings();
            }

            AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault());
        }
    }

    public CycleLengthSelectListener(final int selectedIndex, final PhysiologyGoalsSettingRemindActivity activity, final List cycleOptions) {
        super();
        this.selectedIndex = selectedIndex;
        this.activity = activity;
        this.cycleOptions = cycleOptions;
    }
}
