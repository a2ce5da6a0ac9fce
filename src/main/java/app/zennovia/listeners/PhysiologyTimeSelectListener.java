/*
 * Applies a reminder time chosen in a two-column hour/minute picker. The picked entries are parsed
 * to integers and formatted into the activity's timeText, with a leading zero for values below 10.
 * The text is shown in the reminder time label, the bean receives the end time, hour and minute,
 * and the bean is saved through DeviceRepository. ShowReminderTimePickerClickListener builds this
 * listener with the activity's hourSelectIndex as it was when the picker opened.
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

import java.util.List;

public final class PhysiologyTimeSelectListener implements OnOptionsSelectListener {
    /**
     * Picker identity captured at creation; the selection is applied only while it equals
     * activity.hourSelectIndex.
     */
    public final int selectedIndex;
    public final PhysiologyGoalsSettingRemindActivity activity;
    public final List hourOptions;
    public final List minuteOptions;

    @Override
    public final void onOptionsSelect(int options1, int option2, int options3, View v) {
        int selectedIndex = this.selectedIndex;
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        List hourOptions = this.hourOptions;
        List minuteOptions = this.minuteOptions;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (selectedIndex == activity.hourSelectIndex) {
            Intrinsics.checkNotNull(hourOptions);
            // options1 indexes the hour list and option2 the minute list. A position outside
            // either list throws, and a non-numeric entry makes parseInt throw
            // NumberFormatException. The hour is stored before the minute is parsed, so a bad
            // minute entry leaves selectedHour already changed.
            String hourTmp = (String) hourOptions.get(options1);
            activity.selectedHour = Integer.parseInt(hourTmp);
            Intrinsics.checkNotNull(minuteOptions);
            String minuteTmp = (String) minuteOptions.get(option2);
            activity.selectedMinute = Integer.parseInt(minuteTmp);
            // The four branches cover every mix of hour and minute below or at least 10, and only
            // the parts below 10 get a '0' in front. Hour 14 with minute 5 takes the second
            // branch: the hour is appended as is and " : 0" goes before the minute. Hour 9 with
            // minute 30 takes the third branch: the hour follows newBuilderWithChar('0') and a
            // plain " : " separates them.
            if (activity.selectedHour < 10 && activity.selectedMinute < 10) {
                StringBuilder sb = AppHelpers.newBuilderWithChar('0');
                sb.append(activity.selectedHour);
                sb.append(" : 0");
                activity.timeText = AppHelpers.appendIntCharAndGet(sb, activity.selectedMinute, ' ');
            } else if (activity.selectedHour >= 10 && activity.selectedMinute < 10) {
                StringBuilder sb = new StringBuilder();
                sb.append(activity.selectedHour);
                sb.append(" : 0");
                activity.timeText = AppHelpers.appendIntCharAndGet(sb, activity.selectedMinute, ' ');
            } else if (activity.selectedHour < 10 && activity.selectedMinute >= 10) {
                StringBuilder sb = AppHelpers.newBuilderWithChar('0');
                sb.append(activity.selectedHour);
                sb.append(" : ");
                activity.timeText = AppHelpers.appendIntCharAndGet(sb, activity.selectedMinute, ' ');
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(activity.selectedHour);
                sb.append(" : ");
                activity.timeText = AppHelpers.appendIntCharAndGet(sb, activity.selectedMinute, ' ');
            }


            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_time_remindertime)).setText(activity.timeText);
            // The saved hour and minute are what ShowReminderTimePickerClickListener reads back
            // from DeviceRepository as the picker's starting position.
            activity.menstruationBean.setEndTime(activity.timeText);
            activity.menstruationBean.setEndHour(activity.selectedHour);
            activity.menstruationBean.setEndMinute(activity.selectedMinute);
            DeviceRepository.getInstance().saveMenstruation(activity.menstruationBean);
            // A missing preference counts as true. Unlike the cycle listener, this one posts no
            // EventBus event after saving.
            if (PrefsHelper.INSTANCE.getBoolean("first_womens_health_setting", true)) {
                activity.updateSettings();
            }
        }
    }

    public PhysiologyTimeSelectListener(final int selectedIndex,
                                                        final PhysiologyGoalsSettingRemindActivity activity,
                                                        final List hourOptions,
                                                        final List minuteOptions) {
        super();
        this.selectedIndex = selectedIndex;
        this.activity = activity;
        this.hourOptions = hourOptions;
        this.minuteOptions = minuteOptions;
    }
}
