/*
 * Applies a picker selection to ReminderSetActivity. The pickerType given at construction decides
 * which fields are written: the interval for type 0, startHour/startMinute for startTimeType, or
 * endHour/endMinute for endTimeType. After writing, it refreshes the matching text view. Any other
 * pickerType does nothing.
 */
package app.advanced.listener;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;

import java.text.DecimalFormat;
import java.util.List;

public final class TimeOptionsSelectListener implements OnOptionsSelectListener {
    public final int pickerType;
    public final ReminderSetActivity reminderActivity;
    public final List hourValues;
    public final List minValues;

    public TimeOptionsSelectListener(int pickerType, ReminderSetActivity reminderActivity, List hourValues, List minValues) {
        this.pickerType = pickerType;
        this.reminderActivity = reminderActivity;
        this.hourValues = hourValues;
        this.minValues = minValues;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Type 0 is tested first. If startTimeType or endTimeType were also 0, their branches
        // would never run.
        if (pickerType == 0) {
            // options1 indexes hourValues, which here holds the interval choices. Entries must be
            // numeric strings, or parseInt throws NumberFormatException. For example, "30" sets
            // interval to 30 and shows "30 " followed by the short minute unit.
            reminderActivity.interval = Integer.parseInt((String) hourValues.get(options1));
            String unit = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.minuteshort, "getContext().resources.getString(id)");
            ThemeTextView tv_time_interval = (ThemeTextView) reminderActivity._$_findCachedViewById(ViewIds.tv_time_interval);
            tv_time_interval.setText(reminderActivity.interval + " " + unit);
        } else if (pickerType == reminderActivity.startTimeType) {
            reminderActivity.startHour = Integer.parseInt((String) hourValues.get(options1));

            // With an empty minute list, options2 is not used and startMinute keeps its previous
            // value. The label then shows the new hour with the old minute.
            if (!minValues.isEmpty()) {
                reminderActivity.startMinute = Integer.parseInt((String) minValues.get(options2));
            }
            // The "00" pattern pads to two digits. For example, hour 7 and minute 5 display as
            // "07:05".
            DecimalFormat format = new DecimalFormat("00");
            ThemeTextView tv_time_start = (ThemeTextView) reminderActivity._$_findCachedViewById(ViewIds.tv_time_start);
            tv_time_start.setText(format.format(Integer.valueOf(reminderActivity.startHour)) + ":" + format.format(Integer.valueOf(reminderActivity.startMinute)));
        } else if (pickerType == reminderActivity.endTimeType) {
            reminderActivity.endHour = Integer.parseInt((String) hourValues.get(options1));
            // Handled the same way as the start case. An empty minute list leaves endMinute
            // unchanged.
            if (!minValues.isEmpty()) {
                reminderActivity.endMinute = Integer.parseInt((String) minValues.get(options2));
            }
            DecimalFormat format = new DecimalFormat("00");
            ThemeTextView tv_time_end = (ThemeTextView) reminderActivity._$_findCachedViewById(ViewIds.tv_time_end);
            tv_time_end.setText(format.format(Integer.valueOf(reminderActivity.endHour)) + ":" + format.format(Integer.valueOf(reminderActivity.endMinute)));
        }
    }

}
