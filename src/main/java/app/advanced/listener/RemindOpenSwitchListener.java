/*
 * Copies the reminder screen's on/off switch into the activity's isOpen flag.
 * RemindSaveClickListener copies that flag into the RemindBean on save, so a toggle alone stores
 * nothing.
 */
package app.advanced.listener;

import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.suke.widget.SwitchButton;

public final class RemindOpenSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final ReminderSetActivity reminderActivity;

    public RemindOpenSwitchListener(ReminderSetActivity reminderActivity) {
        this.reminderActivity = reminderActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton v, boolean isChecked) {
        reminderActivity.isOpen = isChecked;
    }
}
