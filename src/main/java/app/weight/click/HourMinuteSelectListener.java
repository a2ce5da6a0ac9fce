/*
 * Receives the hour and minute picked in the options picker, stores both as Integers on
 * WeightAddActivity, and writes them as HH:MM into the start-time text view. hours and minutes
 * must be the same string lists shown in the picker, because the selected indexes are looked up in
 * them and parsed as integers.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import java.util.List;

import app.agps.ViewIds;
import app.helpers.AppHelpers;

public final class HourMinuteSelectListener implements OnOptionsSelectListener {

    public final WeightAddActivity activity;
    public final List hours;
    public final List minutes;

    public HourMinuteSelectListener(WeightAddActivity weightAddActivity, List hours, List minutes) {
        this.activity = weightAddActivity;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        List accessOrRetrieveElement2 = hours;
        List accessOrRetrieveElement3 = minutes;
        Integer hourValue = Integer.parseInt((String) accessOrRetrieveElement2.get(options1));
        accessOrRetrieveElement.hour = hourValue;
        Integer minuteValue = Integer.parseInt((String) accessOrRetrieveElement3.get(options2));
        accessOrRetrieveElement.minute = minuteValue;

        // Each branch pads the hour with a leading '0' when it is below 10 and ends the separator
        // with "0" when the minute is below 10, then passes the minute separately. For example,
        // hour 7 and minute 5 give the builder "07:0" with 5 passed alongside.
        if(minuteValue < 10 && hourValue < 10){
            ThemeTextView textView = (ThemeTextView) accessOrRetrieveElement._$_findCachedViewById(ViewIds.tv_sport_chart_start);
            AppHelpers.setBuilderTextToView(AppHelpers.newBuilderWithChar('0').append(accessOrRetrieveElement.hour).append(":0"), accessOrRetrieveElement.minute, textView);
            return;
        }

        if(accessOrRetrieveElement.minute < 10 && hourValue >= 10){
            ThemeTextView textView = (ThemeTextView) accessOrRetrieveElement._$_findCachedViewById(ViewIds.tv_sport_chart_start);
            AppHelpers.setBuilderTextToView(new StringBuilder().append(accessOrRetrieveElement.hour).append(":0"), accessOrRetrieveElement.minute, textView);
            return;
        }

        if(accessOrRetrieveElement.minute >= 10 && hourValue < 10){
            ThemeTextView textView = (ThemeTextView) accessOrRetrieveElement._$_findCachedViewById(ViewIds.tv_sport_chart_start);
            AppHelpers.setBuilderTextToView(AppHelpers.newBuilderWithChar('0').append(accessOrRetrieveElement.hour).append(':'), accessOrRetrieveElement.minute, textView);
            return;
        }

        // Reached only when both values are at least 10, so neither part is padded.
        ThemeTextView textView = (ThemeTextView) accessOrRetrieveElement._$_findCachedViewById(ViewIds.tv_sport_chart_start);
        AppHelpers.setBuilderTextToView(new StringBuilder().append(accessOrRetrieveElement.hour).append(':'), accessOrRetrieveElement.minute, textView);
    }
}
