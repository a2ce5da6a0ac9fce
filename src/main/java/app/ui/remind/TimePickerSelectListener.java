/*
 * Picker callback for the reminder time. It takes the chosen indexes in the first two option
 * columns, looks up their strings and sends them to the presenter as the reminder time.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;

import java.util.List;

public final class TimePickerSelectListener implements OnOptionsSelectListener {

    public final List firstOptions;
    public final List secondOptions;
    public final AddRemindActivity activity;

    public TimePickerSelectListener(List firstOptions, List secondOptions, AddRemindActivity activity) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        List firstOptions = this.firstOptions;
        List secondOptions = this.secondOptions;
        AddRemindActivity activity = this.activity;
        // If either list is null, nothing is sent. The elements are cast to String, and an index
        // past a list's end throws.
        if (firstOptions != null && secondOptions != null) {
            activity.getPresenter().setReminderTime((String) firstOptions.get(i), (String) secondOptions.get(i2));
        }
    }
}
