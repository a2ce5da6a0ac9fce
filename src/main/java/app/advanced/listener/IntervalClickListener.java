/*
 * Opens the reminder screen's picker for the reminder interval when clicked. The picker shows a
 * single column built from the interval list.
 */
package app.advanced.listener;

import android.view.View;

import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.reflexactive.R;

import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class IntervalClickListener implements View.OnClickListener {
    public final ReminderSetActivity reminderActivity;
    public final List intervalValues;
    public final IntRef selectPosition1;
    public final IntRef selectPosition2;
    /**
     * This is a holder, and its element is cast to String when the click happens, so it must hold
     * a String or null by then.
     */
    public final ObjectRef minRef;

    public IntervalClickListener(ReminderSetActivity reminderActivity, List intervalValues, IntRef selectPosition1, IntRef selectPosition2, ObjectRef minRef) {
        this.reminderActivity = reminderActivity;
        this.intervalValues = intervalValues;
        this.selectPosition1 = selectPosition1;
        this.selectPosition2 = selectPosition2;
        this.minRef = minRef;
    }

    @Override
    public final void onClick(View it) {
        String title = reminderActivity.getString(R.string.remind_interval);
        // Picker type 0 is the case TimeOptionsSelectListener parses into the activity's interval.
        // The second and third lists are null, so only one column is filled. The two IntRef
        // elements give the initial selections and are read fresh on each click. The hour unit is
        // empty.
        reminderActivity.showPickerView(title, 0, intervalValues, null, null, selectPosition1.element, selectPosition2.element, "", (String) minRef.element);
    }
}
