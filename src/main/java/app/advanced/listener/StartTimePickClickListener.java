/*
 * Opens the reminder screen's picker for the start time when clicked. The picker starts at the
 * activity's current startHour and startMinute and offers the hour and minute lists captured at
 * construction.
 */
package app.advanced.listener;

import android.view.View;

import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.reflexactive.R;

import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class StartTimePickClickListener implements View.OnClickListener {
    public final ReminderSetActivity reminderActivity;
    public final List hourValues;
    public final List minValues;
    public final String hourUnit;
    /**
     * This is a holder, and its element is cast to String on each click, so later changes to the
     * unit are seen.
     */
    public final ObjectRef minUnitRef;


    public StartTimePickClickListener(ReminderSetActivity reminderActivity, List hourValues, List minValues, String hourUnit, ObjectRef minUnitRef) {
        this.reminderActivity = reminderActivity;
        this.hourValues = hourValues;
        this.minValues = minValues;
        this.hourUnit = hourUnit;
        this.minUnitRef = minUnitRef;
    }

    @Override
    public final void onClick(View it) {
        String title = this.reminderActivity.getString(R.string.remind_star);
        // Passing startTimeType as the picker type makes TimeOptionsSelectListener write the
        // selection back into startHour and startMinute. The third column list is null, so only
        // two columns are used.
        this.reminderActivity.showPickerView(title, this.reminderActivity.startTimeType, this.hourValues, this.minValues, null, this.reminderActivity.startHour, this.reminderActivity.startMinute, this.hourUnit, (String) this.minUnitRef.element);
    }
}
