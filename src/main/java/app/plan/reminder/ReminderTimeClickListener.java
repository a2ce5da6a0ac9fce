/*
 * Opens a two-column hour and minute picker for the reminder time when its view is clicked. The
 * picker is preselected from the shared start hour and minute holders and labelled with the unit
 * strings. On confirm, the TimeSelectListener built here, with the same lists and labels, writes
 * the picked time back into the activity.
 */
package app.plan.reminder;

import android.view.View;
import android.view.ViewGroup;

import app.helpers.AppHelpers;
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ReminderTimeClickListener implements View.OnClickListener {
    public final PlanSettingRemindersActivity activity;
    public final List<String> hourValue;
    public final List<String> minValue;
    /**
     * These holders are shared with the code that created the listener and are read at click time,
     * so changes made after construction still take effect.
     */
    public final Ref.IntRef startHour;
    public final Ref.IntRef startMinute;
    public final String hourUnit;
    /**
     * The minute label is also a holder and is read on each click, while hourUnit is fixed at
     * construction.
     */
    public final Ref.ObjectRef<String> minuteUnit;

    @Override
    public final void onClick(View view) {
        PlanSettingRemindersActivity planSettingRemindersActivity = this.activity;
        List<String> hours = this.hourValue;
        List<String> minutes = this.minValue;
        Ref.IntRef startHourRef = this.startHour;
        Ref.IntRef startMinuteRef = this.startMinute;
        String hourLabel = this.hourUnit;
        Ref.ObjectRef<String> minuteLabelRef = this.minuteUnit;
        int tag = PlanSettingRemindersActivity.tag;
        String title = planSettingRemindersActivity.getString(R.string.plan_reminder_time);
        // These go to setSelectOptions as the first and second column selections; the confirm
        // callback reads its results as indices into these same lists.
        int selectedHour = startHourRef.element;
        int selectedMinute = startMinuteRef.element;
        String minuteLabel = minuteLabelRef.element;
        planSettingRemindersActivity.getString(R.string.time_unit_h);
        planSettingRemindersActivity.getString(R.string.minuteshort);
        // The picker is attached to the activity's content view and uses its title and icon
        // colors; the hour and minute lists are passed to showOptionsPicker as the column data.
        AppHelpers.showOptionsPicker(new OptionsPickerBuilder(planSettingRemindersActivity, new TimeSelectListener(planSettingRemindersActivity, hours, minutes, hourLabel, minuteLabel)).setTitleColor(planSettingRemindersActivity.titleColor).setSubmitColor(planSettingRemindersActivity.getIconColor()).setCancelColor(planSettingRemindersActivity.getIconColor()).setTitleText(title).setSubmitText(planSettingRemindersActivity.getString(R.string.ok)).setCancelText(planSettingRemindersActivity.getString(R.string.button_cancel)).setSelectOptions(selectedHour, selectedMinute).setLabels(hourLabel, minuteLabel, null).isCenterLabel(true).setTextColorCenter(planSettingRemindersActivity.getIconColor()).setDecorView((ViewGroup) planSettingRemindersActivity.getWindow().getDecorView().findViewById(android.R.id.content)).setTitleBgColor(planSettingRemindersActivity.titleBgColor), planSettingRemindersActivity.titleBgColor, hours, minutes, null);
    }

    public ReminderTimeClickListener(PlanSettingRemindersActivity activity, List<String> hourValue, List<String> minValue, Ref.IntRef startHour, Ref.IntRef startMinute, String hourUnit, Ref.ObjectRef<String> minuteUnit) {
        this.activity = activity;
        this.hourValue = hourValue;
        this.minValue = minValue;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.hourUnit = hourUnit;
        this.minuteUnit = minuteUnit;
    }
}
