/*
 * Click handler for the first time-format option: it shows that option's check image (visibility
 * 0, View.VISIBLE), hides the other three (8, View.GONE), stores 0 under "time_format" through
 * PrefsHelper and posts "event_change_unit_format" so other screens can react.
 */
package app.device.query;

import android.view.View;
import android.widget.ImageView;

import app.helpers.AppHelpers;
import app.agps.ViewIds;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.function.settings.TimeFormatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitFormatFirstOptionListener implements View.OnClickListener {
    public final TimeFormatActivity activity;

    public UnitFormatFirstOptionListener(TimeFormatActivity timeFormatActivity) {
        this.activity = timeFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeFormatActivity timeFormatActivity = this.activity;
        // Kotlin null check on the activity this handler was created with; it throws before any
        // view is touched if that activity is null.
        Intrinsics.checkNotNullParameter(timeFormatActivity, "this$0");
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_1)).setVisibility(0);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_2)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_3)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_4)).setVisibility(8);
        // The store call runs first because it is the argument, and its return value is what gets
        // posted with the event.
        AppHelpers.postStringEvent("event_change_unit_format", AppHelpers.submitIntValue(0, PrefsHelper.INSTANCE, "time_format"));
    }
}
