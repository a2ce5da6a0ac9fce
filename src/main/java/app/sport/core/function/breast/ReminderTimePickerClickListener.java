/*
 * Shows an hour and minute options picker for the reminder time when tapped. The two wheels are
 * filled from the activity's hourList and minuteList and start at the hour and minute of the
 * captured Calendar. The localized hour and minute units are centred labels, and the third column
 * is left out by passing null. The choice goes to ReminderTimePickerSelectListener, which parses
 * the selected strings back into numbers.
 */
package app.sport.core.function.breast;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTimePickerClickListener implements View.OnClickListener {

    public final BreastDetectionActivity activity;

    public final Calendar calendar;

    public ReminderTimePickerClickListener(BreastDetectionActivity breastDetectionActivity, Calendar calendar) {
        this.activity = breastDetectionActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        BreastDetectionActivity breastDetectionActivity = this.activity;
        Calendar calendar = this.calendar;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        String title = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_reminder_time,
                "getContext().resources.getString(id)");
        List<String> hourList = breastDetectionActivity.hourList;
        List<String> minuteList = breastDetectionActivity.minuteList;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, used directly as wheel
        // positions. They pick the matching entries only when each list holds its values from 0
        // upward in steps of one; with such a list, hour 14 picks the fifteenth entry.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        String hourLabel = breastDetectionActivity.getString(R.string.time_unit_h);
        Intrinsics.checkNotNullExpressionValue(hourLabel, "getString(R.string.time_unit_h)");
        String minuteLabel = breastDetectionActivity.getString(R.string.minuteshort);
        Intrinsics.checkNotNullExpressionValue(minuteLabel, "getString(R.string.minuteshort)");
        breastDetectionActivity.getString(R.string.time_unit_h);
        breastDetectionActivity.getString(R.string.minuteshort);
        // showOptionsPicker receives the configured builder together with the background colour
        // and the same two lists, so the wheels show exactly the entries the select listener later
        // indexes into.
        AppHelpers.showOptionsPicker(new OptionsPickerBuilder(breastDetectionActivity, new ReminderTimePickerSelectListener(hourList, minuteList, breastDetectionActivity)).setTitleColor(breastDetectionActivity.titleColor).setSubmitColor(breastDetectionActivity.getIconColor()).setCancelColor(breastDetectionActivity.getIconColor()).setTitleText(title).setSubmitText(breastDetectionActivity.getString(R.string.ok)).setCancelText(breastDetectionActivity.getString(R.string.button_cancel)).setSelectOptions(hour, minute).setLabels(hourLabel, minuteLabel, null).isCenterLabel(true).setTextColorCenter(breastDetectionActivity.getIconColor()).setDecorView((ViewGroup) breastDetectionActivity.getWindow().getDecorView().findViewById(android.R.id.content)).setTitleBgColor(breastDetectionActivity.bgColor), breastDetectionActivity.bgColor, hourList, minuteList, null);
    }
}
