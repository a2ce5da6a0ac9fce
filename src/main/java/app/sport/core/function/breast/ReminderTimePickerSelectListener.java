/*
 * Handles the confirmed choice from the reminder time picker. The selected positions are mapped
 * back through the same hour and minute string lists and parsed to integers. The values are stored
 * on the activity's reminder and shown as hour:minute text through the activity's timeFormat.
 */
package app.sport.core.function.breast;

import android.view.View;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTimePickerSelectListener implements OnOptionsSelectListener {

    public final List hourList;

    public final List minuteList;

    public final BreastDetectionActivity activity;

    public ReminderTimePickerSelectListener(List list, List list2, BreastDetectionActivity breastDetectionActivity) {
        this.hourList = list;
        this.minuteList = list2;
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        List list = this.hourList;
        List list2 = this.minuteList;
        BreastDetectionActivity breastDetectionActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        Intrinsics.checkNotNull(list);
        // option1 and option2 are wheel positions, not values. The list entries must be numeric
        // strings, or parseInt throws NumberFormatException. option3 is not read because the
        // picker was built without a third list.
        int parseInt = Integer.parseInt((String) list.get(option1));
        Intrinsics.checkNotNull(list2);
        int parseInt2 = Integer.parseInt((String) list2.get(option2));
        breastDetectionActivity.reminder.setHour(parseInt);
        // The text is rebuilt from the parsed numbers, each passed through timeFormat and joined
        // by a colon, so the display matches what is stored.
        breastDetectionActivity.reminder.setMinute(parseInt2);
        ((ThemeTextView) breastDetectionActivity._$_findCachedViewById(ViewIds.tv_reminder_time_value_breast_detection)).setText(breastDetectionActivity.timeFormat.format(Integer.valueOf(parseInt)) + ":" + breastDetectionActivity.timeFormat.format(Integer.valueOf(parseInt2)));
    }
}
