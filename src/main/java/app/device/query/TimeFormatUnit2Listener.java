/*
 * Handles one option in TimeFormatActivity's group of four unit-format choices. It shows only the
 * third selection mark, stores 2 under time_format in PrefsHelper and posts
 * event_change_unit_format. The mark shown, iv_select_3, differs by one from the stored value 2.
 */
package app.device.query;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.settings.TimeFormatActivity;

import app.agps.ViewIds;
import app.util.PrefsHelper;
import app.helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatUnit2Listener implements View.OnClickListener {
    public final TimeFormatActivity activity;

    public TimeFormatUnit2Listener(TimeFormatActivity timeFormatActivity) {
        this.activity = timeFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeFormatActivity timeFormatActivity = this.activity;
        int state = TimeFormatActivity.STATE;
        Intrinsics.checkNotNullParameter(timeFormatActivity, "this$0");
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_1)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_2)).setVisibility(8);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_3)).setVisibility(0);
        ((ImageView) timeFormatActivity._$_findCachedViewById(ViewIds.iv_select_4)).setVisibility(8);
        // submitIntValue receives 2, PrefsHelper.INSTANCE and the time_format key, and its result
        // is the payload of the posted string event. Subscribers to event_change_unit_format can
        // react after the value is stored.
        AppHelpers.postStringEvent("event_change_unit_format", AppHelpers.submitIntValue(2, PrefsHelper.INSTANCE, "time_format"));
    }
}
