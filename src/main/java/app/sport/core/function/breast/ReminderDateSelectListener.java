/*
 * Receives the date chosen in the reminder date picker. It writes the year, month and day into the
 * activity's reminder and shows the date in the date text view, formatted with the DateStyle the
 * listener was created with. Hour and minute on the reminder are left untouched.
 */
package app.sport.core.function.breast;

import android.view.View;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.dial.model.DateStyle;
import app.util.AppLogger;
import app.util.ShareUtils;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderDateSelectListener implements OnTimeSelectListener {

    public final int dateStyleIndex;

    public final BreastDetectionActivity activity;

    public ReminderDateSelectListener(int dateStyleIndex, BreastDetectionActivity breastDetectionActivity) {
        this.dateStyleIndex = dateStyleIndex;
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        int dateStyleIndex = this.dateStyleIndex;
        BreastDetectionActivity breastDetectionActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        AppLogger.Logger.log("选择的时间：" + date);
        ShareUtils.Companion shareUtils = ShareUtils.Companion;
        // Date.getYear counts from 1900 and getMonth from 0, so both are shifted before use; a
        // getMonth of 0 becomes month 1. The same shifted values go to the formatter and to the
        // reminder, so the text and the stored date agree.
        String formatDate = shareUtils.formatDate(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), DateStyle.values()[dateStyleIndex]);
        breastDetectionActivity.reminder.setYear(date.getYear() + 1900);
        breastDetectionActivity.reminder.setMonth(date.getMonth() + 1);
        // Only the in-memory reminder changes here; it reaches the database when the save listener
        // runs.
        breastDetectionActivity.reminder.setDay(date.getDate());
        ((ThemeTextView) breastDetectionActivity._$_findCachedViewById(ViewIds.tv_time_interval_breast_detection)).setText(formatDate);
    }
}
