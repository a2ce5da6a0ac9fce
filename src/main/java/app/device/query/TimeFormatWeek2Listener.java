/*
 * Handles one option in TimeFormatActivity's group of three week-format choices. It shows only
 * iv_select_7, stores 2 under time_format_week in PrefsHelper and posts event_change_week_format.
 * The unit-format marks iv_select_1 to iv_select_4 are left untouched.
 */
package app.device.query;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.settings.TimeFormatActivity;

import app.agps.ViewIds;
import app.util.PrefsHelper;
import app.helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatWeek2Listener implements View.OnClickListener {
    public final TimeFormatActivity activity;

    public TimeFormatWeek2Listener(TimeFormatActivity timeFormatActivity) {
        this.activity = timeFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeFormatActivity timeFormatActivity = this.activity;
        int state = TimeFormatActivity.STATE;
        Intrinsics.checkNotNullParameter(timeFormatActivity, "this$0");
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_5)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_6)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_7)).setVisibility(0);
        // submitIntValue receives 2 and the time_format_week key, and its result is the payload of
        // the week-format event.
        AppHelpers.postStringEvent("event_change_week_format", AppHelpers.submitIntValue(2, PrefsHelper.INSTANCE, "time_format_week"));
    }
}
