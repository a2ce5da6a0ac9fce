/*
 * Confirm callback for the reminder time picker. It turns the selected hour and minute indices
 * into numbers, stores them on the activity and shows the result in the tv_time_end text view. The
 * savedHour and savedMinute values set here are what the save handler compares against and stores.
 */
package app.plan.reminder;

import android.view.View;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSelectListener implements OnOptionsSelectListener {
    public final PlanSettingRemindersActivity activity;
    public final List<String> hourValue;
    public final List<String> minValue;
    public final String hourUnit;
    public final String minuteUnit;

    @Override
    public final void onOptionsSelect(int hourIndex, int minuteIndex, int thirdIndex, View view) {
        PlanSettingRemindersActivity planSettingRemindersActivity = this.activity;
        List<String> hours = this.hourValue;
        List<String> minutes = this.minValue;
        String hourLabel = this.hourUnit;
        String minuteLabel = this.minuteUnit;
        int tag = PlanSettingRemindersActivity.tag;
        // Throws if a list is null. Integer.parseInt throws NumberFormatException for a
        // non-integer entry, while an entry like "07" parses to 7.
        Intrinsics.checkNotNull(hours);
        planSettingRemindersActivity.endHour = Integer.parseInt(hours.get(hourIndex));
        Intrinsics.checkNotNull(minutes);
        planSettingRemindersActivity.endMinute = Integer.parseInt(minutes.get(minuteIndex));
        // Example: entries "07" and "30" with labels h and min give "7 h 30 min"; leading zeros
        // are lost because the parsed ints are printed.
        planSettingRemindersActivity.endTimeText = planSettingRemindersActivity.endHour + " " + hourLabel + " " + planSettingRemindersActivity.endMinute + " " + minuteLabel;
        // The save handler reads these two fields, not endHour and endMinute.
        planSettingRemindersActivity.savedHour = planSettingRemindersActivity.endHour;
        planSettingRemindersActivity.savedMinute = planSettingRemindersActivity.endMinute;
        AppLogger.Logger logger = AppLogger.Logger;
        AppHelpers.appendIntAndLog(AppHelpers.newBuilderWithString("输出endTimeHour===").append(planSettingRemindersActivity.savedHour).append('+'), planSettingRemindersActivity.savedMinute, logger);
        ((ThemeTextView) planSettingRemindersActivity._$_findCachedViewById(ViewIds.tv_time_end)).setText(planSettingRemindersActivity.endTimeText);
    }

    public TimeSelectListener(PlanSettingRemindersActivity activity, List<String> hourValue, List<String> minValue, String hourUnit, String minuteUnit) {
        this.activity = activity;
        this.hourValue = hourValue;
        this.minValue = minValue;
        this.hourUnit = hourUnit;
        this.minuteUnit = minuteUnit;
    }
}
