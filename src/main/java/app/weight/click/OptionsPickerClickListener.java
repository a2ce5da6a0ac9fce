/*
 * Opens a two-column hour and minute picker over the weight entry screen when the bound view is
 * clicked. The picker takes its colours from the activity, starts at the activity's hourIndex and
 * minuteIndex, and labels its columns with h and min. It reports the choice to a
 * HourMinuteSelectListener built on the same two lists, so the returned indexes match those lists.
 */
package app.weight.click;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.List;

import app.helpers.AppHelpers;

public final class OptionsPickerClickListener implements View.OnClickListener {

    public final WeightAddActivity activity;
    public final List hourValue;
    public final List minValue;
    public final String h;
    public final String min;

    public OptionsPickerClickListener(WeightAddActivity weightAddActivity, List hourValue, List minValue, String h, String min) {
        this.activity = weightAddActivity;
        this.hourValue = hourValue;
        this.minValue = minValue;
        this.h = h;
        this.min = min;
    }

    @Override
    public final void onClick(View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        List accessOrRetrieveElement2 = hourValue;
        List accessOrRetrieveElement3 = minValue;
        String accessOrRetrieveElement4 = h;
        String accessOrRetrieveElement5 = min;
        String accessOrRetrieveElement6 = accessOrRetrieveElement.getString(R.string.sport_chart_time);
        accessOrRetrieveElement.getString(R.string.time_unit_h);
        accessOrRetrieveElement.getString(R.string.minuteshort);
        // setSelectOptions takes indexes into the lists, not values. The decor view is the
        // activity's content root, so the picker is placed inside this screen.
        OptionsPickerBuilder createSelectOptionsOrStartViewGroup = new OptionsPickerBuilder(accessOrRetrieveElement, new HourMinuteSelectListener(accessOrRetrieveElement, accessOrRetrieveElement2, accessOrRetrieveElement3)).setTitleColor(accessOrRetrieveElement.titleColor).setSubmitColor(accessOrRetrieveElement.getIconColor()).setCancelColor(accessOrRetrieveElement.getIconColor()).setTitleText(accessOrRetrieveElement6).setSubmitText(accessOrRetrieveElement.getString(R.string.ok)).setCancelText(accessOrRetrieveElement.getString(R.string.button_cancel)).setSelectOptions(accessOrRetrieveElement.hourIndex, accessOrRetrieveElement.minuteIndex).setLabels(accessOrRetrieveElement4, accessOrRetrieveElement5,null).isCenterLabel(true).setTextColorCenter(accessOrRetrieveElement.getIconColor()).setDecorView((ViewGroup) accessOrRetrieveElement.getWindow().getDecorView().findViewById(android.R.id.content)).setTitleBgColor(accessOrRetrieveElement.bgColor);
        // null is passed as the third column, leaving only hours and minutes.
        AppHelpers.showOptionsPicker(createSelectOptionsOrStartViewGroup,accessOrRetrieveElement.bgColor,accessOrRetrieveElement2,accessOrRetrieveElement3,null);
    }
}
