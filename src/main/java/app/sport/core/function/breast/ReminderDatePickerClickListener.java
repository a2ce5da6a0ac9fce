/*
 * Shows a date wheel picker over the detection screen when tapped. The start and end calendars
 * captured at construction bound the selectable range. The date-style index is passed on to a
 * ReminderDateSelectListener, which receives the chosen date, stores it on the reminder and shows
 * it formatted. Texts and colours come from the activity's string resources and theme fields, so
 * the picker matches the screen.
 */
package app.sport.core.function.breast;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderDatePickerClickListener implements View.OnClickListener {

    public final BreastDetectionActivity activity;

    /**
     * Kept by reference, and the picker is built from it on each tap, so changes to this Calendar
     * before a tap change the earliest date offered.
     */
    public final Calendar startDate;

    public final Calendar endDate;

    /**
     * Used later as an index into DateStyle.values(), so it must lie within that enum's range.
     */
    public final int dateStyleIndex;

    public ReminderDatePickerClickListener(BreastDetectionActivity breastDetectionActivity, Calendar calendar, Calendar calendar2, int dateStyleIndex) {
        this.activity = breastDetectionActivity;
        this.startDate = calendar;
        this.endDate = calendar2;
        this.dateStyleIndex = dateStyleIndex;
    }

    @Override
    public final void onClick(View view) {
        BreastDetectionActivity breastDetectionActivity = this.activity;
        Calendar calendar = this.startDate;
        Calendar calendar2 = this.endDate;
        int dateStyleIndex = this.dateStyleIndex;
        int defaultCode = BreastDetectionActivity.defaultCode;
        // A new picker is built on every tap. Each one therefore reads the activity's current
        // colours and the calendars' current values, and no picker state carries over between
        // taps.
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        // The wheels are not cyclic, so they stop at the range ends. 16908290 is
        // android.R.id.content, the same view the time picker attaches to. All wheel labels are
        // empty. The background is setBgColor's (a colour is no layout to pass to setLayoutRes).
        new TimePickerBuilder(breastDetectionActivity, new ReminderDateSelectListener(dateStyleIndex, breastDetectionActivity)).setCancelText(breastDetectionActivity.getString(R.string.button_cancel)).setSubmitText(breastDetectionActivity.getString(R.string.ok)).setTitleSize(20).setTitleText(breastDetectionActivity.getString(R.string.reminder_date)).setOutSideCancelable(true).isCyclic(false).setTitleColor(breastDetectionActivity.titleColor).setSubmitColor(breastDetectionActivity.getIconColor()).setCancelColor(breastDetectionActivity.getIconColor()).setTitleBgColor(breastDetectionActivity.bgColor).setBgColor(breastDetectionActivity.bgColor).setDecorView((ViewGroup) breastDetectionActivity.getWindow().getDecorView().findViewById(16908290)).setRangDate(calendar, calendar2).setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build().show();
    }
}
