/*
 * Click handler for the middle option of the week-format group: it shows check image six
 * (visibility 0, View.VISIBLE), hides images five and seven (8, View.GONE), stores 1 under
 * "time_format_week" through PrefsHelper and posts "event_change_week_format".
 */
package app.device.query;

import android.view.View;
import android.widget.ImageView;

import app.helpers.AppHelpers;
import app.agps.ViewIds;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.function.settings.TimeFormatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeekFormatOptionListener implements View.OnClickListener {
    public final TimeFormatActivity activity;

    public WeekFormatOptionListener(TimeFormatActivity timeFormatActivity) {
        this.activity = timeFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeFormatActivity timeFormatActivity = this.activity;
        // Kotlin null check on the captured activity, which throws before any view lookup if it is
        // null.
        Intrinsics.checkNotNullParameter(timeFormatActivity, "this$0");
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_5)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_6)).setVisibility(0);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_7)).setVisibility(8);
        // Only images five to seven belong to this group, so the time-format images one to four
        // keep their state when this is clicked.
        AppHelpers.postStringEvent("event_change_week_format", AppHelpers.submitIntValue(1, PrefsHelper.INSTANCE, "time_format_week"));
    }
}
