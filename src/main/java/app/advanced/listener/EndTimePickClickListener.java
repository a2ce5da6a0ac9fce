/*
 * Opens the reminder screen's picker for the end time when clicked. The picker starts at the
 * activity's current endHour and endMinute and offers the hour and minute lists captured at
 * construction.
 */
package app.advanced.listener;

import android.view.View;

import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.reflexactive.R;

import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class EndTimePickClickListener implements View.OnClickListener {
    public final ReminderSetActivity reminderActivity;
    public final List hourValues;
    public final List minValues;
    public final String hourUnit;
    /**
     * This is a holder whose element is read on each click, so a minute unit stored into it after
     * construction still reaches the picker.
     */
    public final ObjectRef minUnitRef;

    public EndTimePickClickListener(ReminderSetActivity reminderActivity, List hourValues, List minValues, String hourUnit, ObjectRef minUnitRef) {
        this.reminderActivity = reminderActivity;
        this.hourValues = hourValues;
        this.minValues = minValues;
        this.hourUnit = hourUnit;
        this.minUnitRef = minUnitRef;
    }

    @Override
    public final void onClick(View it) {
        String title = reminderActivity.getString(R.string.remind_end);
        // Passing endTimeType as the picker type is what lets TimeOptionsSelectListener write the
        // chosen values back into endHour and endMinute.
        reminderActivity.showPickerView(title, reminderActivity.endTimeType, hourValues, minValues, null, reminderActivity.endHour, reminderActivity.endMinute, hourUnit, (String) minUnitRef.element);
    }
}
