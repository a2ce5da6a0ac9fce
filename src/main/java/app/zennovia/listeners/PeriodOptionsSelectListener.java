/*
 * Applies a choice from the reminder settings option picker. pickerType, fixed at construction, is
 * compared with the activity's periodType and startReminderType to tell whether the period length
 * or the start-reminder day was picked. In each case the chosen string is parsed, shown in its
 * label, written into menstruationBean and saved through DeviceRepository, and
 * event_change_menstrual_cycle is posted on EventBus. A pickerType matching neither leaves
 * everything unchanged.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.event.MessageEvent;

import java.util.List;

public final class PeriodOptionsSelectListener implements OnOptionsSelectListener {
    public final int pickerType;
    public final PhysiologyGoalsSettingRemindActivity reminderActivity;
    /**
     * Must be the list the picker displayed, since the first wheel index is looked up in it.
     */
    public final List options;

    public PeriodOptionsSelectListener(int i, PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity, List list) {
        this.pickerType = i;
        this.reminderActivity = physiologyGoalsSettingRemindActivity;
        this.options = list;
    }

    @Override // com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        int i4 = this.pickerType;
        PhysiologyGoalsSettingRemindActivity physiologyGoalsSettingRemindActivity = this.reminderActivity;
        List list = this.options;
        if (i4 == physiologyGoalsSettingRemindActivity.periodType) {
            // Only the first wheel index is used, and that entry must be a decimal integer string
            // or Integer.parseInt throws. The label is the number followed by periodPrefix:
            // choosing 6 shows 6 and then that text.
            physiologyGoalsSettingRemindActivity.periodValue = Integer.parseInt((String) list.get(i));
            ThemeTextView themeTextView = (ThemeTextView) physiologyGoalsSettingRemindActivity._$_findCachedViewById(ViewIds.tv_time_end);
            themeTextView.setText(new StringBuilder().append(physiologyGoalsSettingRemindActivity.periodValue).append(physiologyGoalsSettingRemindActivity.periodPrefix).toString());
            physiologyGoalsSettingRemindActivity.menstruationBean.setPeriod(physiologyGoalsSettingRemindActivity.periodValue);
            // The bean is saved before the event is posted, so a receiver reading DeviceRepository
            // on that event gets the new period.
            DeviceRepository.getInstance().saveMenstruation(physiologyGoalsSettingRemindActivity.menstruationBean);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("event_change_menstrual_cycle"));
        } else if (i4 == physiologyGoalsSettingRemindActivity.startReminderType) {
            physiologyGoalsSettingRemindActivity.startReminderValue = Integer.parseInt((String) list.get(i));
            // String.replace swaps every literal %s in the resource text for the chosen count, so
            // choosing 2 puts 2 where %s stood.
            String reminderText = OSportApplciation.getContext().getResources().getString(R.string.zennoVia_homeDetail_physiologicalMenstrualFirst);
            ((ThemeTextView) physiologyGoalsSettingRemindActivity._$_findCachedViewById(ViewIds.tv_time_startreminder)).setText(reminderText.replace("%s", String.valueOf(physiologyGoalsSettingRemindActivity.startReminderValue)));
            physiologyGoalsSettingRemindActivity.menstruationBean.setStartreminder(physiologyGoalsSettingRemindActivity.startReminderValue);
            DeviceRepository.getInstance().saveMenstruation(physiologyGoalsSettingRemindActivity.menstruationBean);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("event_change_menstrual_cycle"));
        }
    }
}
