/*
 * Forwards the date chosen in the date picker to WeightAddActivity.onDateSelected and ignores the
 * view argument; it keeps no state beyond the activity.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener;

import java.util.Date;

public final class TimeSelectListener implements OnTimeSelectListener {

    public final WeightAddActivity activity;

    public TimeSelectListener(WeightAddActivity weightAddActivity) {
        this.activity = weightAddActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        accessOrRetrieveElement.onDateSelected(date);
    }
}
