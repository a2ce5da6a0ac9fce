/*
 * Opens a date picker for the last menstruation date on the pregnancy settings screen. The picker
 * is limited to the span from 280 days ago up to now. It starts on the stored date, or on today
 * when none is stored, and hands the chosen date to LastMenstruationSelectListener.
 */
package app.zennovia.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.Calendar;
import java.util.Date;

public final class LastMenstruationClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingPregnancyActivity pregnancyActivity;

    public LastMenstruationClickListener(PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity) {
        this.pregnancyActivity = physiologyGoalsSettingPregnancyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity = this.pregnancyActivity;
        Date lastTimeMenstruation = physiologyGoalsSettingPregnancyActivity.userInfo.getPregnancyLastTimeMenstruation();
        // Both bounds come from the clock at click time, so the allowed window moves forward each
        // day.
        Date mostRecentDate = new Date();
        Calendar startDate = Calendar.getInstance();
        startDate.add(5, -280);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(mostRecentDate);
        Calendar selectedDate = Calendar.getInstance();
        // Without a stored date, selectedDate keeps the current time from Calendar.getInstance(),
        // so the picker opens on today.
        if (lastTimeMenstruation != null) {
            selectedDate.setTime(lastTimeMenstruation);
        }
        // The picker is drawn inside the activity's content view rather than as a dialog. It uses
        // empty unit labels, does not wrap at the ends of its wheels, closes on an outside tap,
        // and takes its colours from the activity's theme fields.
        new TimePickerBuilder(physiologyGoalsSettingPregnancyActivity, new LastMenstruationSelectListener(physiologyGoalsSettingPregnancyActivity)).setCancelText(physiologyGoalsSettingPregnancyActivity.getString(R.string.button_cancel)).setSubmitText(physiologyGoalsSettingPregnancyActivity.getString(R.string.ok)).setTitleSize(20).setTitleText(physiologyGoalsSettingPregnancyActivity.getString(R.string.menstruation_setting_lastmenstruation)).setOutSideCancelable(true).isCyclic(false).setTitleColor(physiologyGoalsSettingPregnancyActivity.titleColor).setSubmitColor(physiologyGoalsSettingPregnancyActivity.getIconColor()).setCancelColor(physiologyGoalsSettingPregnancyActivity.getIconColor()).setTitleBgColor(physiologyGoalsSettingPregnancyActivity.bgColor).setBgColor(physiologyGoalsSettingPregnancyActivity.bgColor).setDate(selectedDate).setDecorView((ViewGroup) physiologyGoalsSettingPregnancyActivity.getWindow().getDecorView().findViewById(android.R.id.content)).setRangDate(startDate, endDate).setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build().show();
    }
}
