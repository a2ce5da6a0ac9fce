/*
 * Opens the hour/minute picker for the reminder time. The saved end hour and minute are loaded
 * from DeviceRepository into the activity, and the activity's hourSelectIndex, option lists and
 * unit labels are collected. An OptionsPickerBuilder wired to a PhysiologyTimeSelectListener is
 * then shown through AppHelpers.showOptionsPicker, with hours and minutes as the first two columns
 * and no third column.
 */
package app.zennovia.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowReminderTimePickerClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View v) {
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reloaded on every click, so the picker starts from the last saved time rather than from
        // what the activity's fields held.
        activity.selectedHour = DeviceRepository.getInstance().getMenstruation().getEndHour();
        activity.selectedMinute = DeviceRepository.getInstance().getMenstruation().getEndMinute();
        String title = activity.getString(R.string.menstruation_setting_remindertime);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menst\u2026ion_setting_remindertime)");
        // Captured now; PhysiologyTimeSelectListener ignores the choice if the activity's
        // hourSelectIndex has changed by the time the user confirms.
        int selectedIndex = activity.hourSelectIndex;
        List hourOptions = activity.hourOptions;
        List minuteOptions = activity.minuteOptions;
        int selectedHour = activity.selectedHour;
        int selectedMinute = activity.selectedMinute;
        String hour = activity.hourLabel;
        String minute = activity.minuteLabel;
        activity.getString(R.string.time_unit_h);
        activity.getString(R.string.minuteshort);
        // The saved hour and minute are used directly as the starting positions. A saved 7:30
        // opens at position 7 in hourOptions and position 30 in minuteOptions. hourLabel and
        // minuteLabel label the two wheels.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity,
                new PhysiologyTimeSelectListener(selectedIndex, activity, hourOptions, minuteOptions))
                .setTitleColor(activity.titleColor).setSubmitColor(activity.getIconColor())
                .setCancelColor(activity.getIconColor()).setTitleText(title)
                .setSubmitText(activity.getString(R.string.ok)).setCancelText(activity.getString(R.string.button_cancel))
                .setSelectOptions(selectedHour, selectedMinute).setLabels(hour, minute, null).isCenterLabel(true)
                .setTextColorCenter(activity.getIconColor())
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleBgColor(activity.titleBgColor);
        AppHelpers.showOptionsPicker(pvOptions, activity.titleBgColor, hourOptions, minuteOptions, null);
    }

    public ShowReminderTimePickerClickListener(PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
