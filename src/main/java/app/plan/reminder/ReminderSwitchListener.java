/*
 * Mirrors the reminder switch into the activity's reminderEnabled field on every toggle.
 */
package app.plan.reminder;

import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.suke.widget.SwitchButton;

public final class ReminderSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final PlanSettingRemindersActivity activity;

    public ReminderSwitchListener(PlanSettingRemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        PlanSettingRemindersActivity planSettingRemindersActivity = this.activity;
        int tag = PlanSettingRemindersActivity.tag;
        // Kept in memory only; SaveReminderClickListener writes it to setting_switch_time_plan, so
        // closing the screen without saving drops the change.
        planSettingRemindersActivity.reminderEnabled = isChecked;
    }
}
