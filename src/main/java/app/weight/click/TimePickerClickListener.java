/*
 * Opens a date picker over the weight entry screen when the bound view is clicked. The picker
 * starts on today and is limited to the range from 130 years ago to today, and the chosen date
 * goes to a TimeSelectListener, which hands it to the activity.
 */
package app.weight.click;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerClickListener implements View.OnClickListener {

    public final WeightAddActivity activity;

    public TimePickerClickListener(WeightAddActivity weightAddActivity) {
        this.activity = weightAddActivity;
    }

    @Override
    public final void onClick(View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        // Both dates are the current time, so the picker opens on today and today is also the end
        // of the range.
        Date recordDate = new Date();
        Date accessOrRetrieveElement2;
        accessOrRetrieveElement2 = new Date();

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(recordDate);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(accessOrRetrieveElement2);
        // Field 1 is Calendar.YEAR, so the earliest selectable date is 130 years before now.
        startDate.add(1, -130);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(accessOrRetrieveElement2);
        TimePickerBuilder rangDate = new TimePickerBuilder(accessOrRetrieveElement, new TimeSelectListener(accessOrRetrieveElement)).setCancelText(accessOrRetrieveElement.getString(R.string.button_cancel)).setSubmitText(accessOrRetrieveElement.getString(R.string.ok)).setTitleSize(20).setTitleText(accessOrRetrieveElement.getString(R.string.date)).setOutSideCancelable(true).isCyclic(false).setTitleColor(accessOrRetrieveElement.titleColor).setSubmitColor(accessOrRetrieveElement.getIconColor()).setCancelColor(accessOrRetrieveElement.getIconColor()).setTitleBgColor(accessOrRetrieveElement.bgColor).setBgColor(accessOrRetrieveElement.bgColor).setDate(selectedDate).setDecorView( (ViewGroup) accessOrRetrieveElement.getWindow().getDecorView().findViewById(android.R.id.content) ).setRangDate(startDate, endDate);
        // The picker is built and shown in one chain, with non-cyclic wheels; a tap outside it
        // cancels it.
        rangDate.setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build().show();
    }
}
