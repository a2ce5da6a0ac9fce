/*
 * Selects the minute hand for adjustment. It marks the minute button selected and the hour button
 * not, sets timeField to Minute for the direction listeners, stores false under
 * whether_is_clockwise_not and logs the chosen field.
 */
package app.pointer.span;

import android.view.View;
import android.widget.Button;

import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.helpers.AppHelpers;
import app.agps.ViewIds;
import app.util.AppLogger;
import app.util.PrefsHelper;
import wearable.data.type.TimeField;

public final class PointerMinuteClickListener implements View.OnClickListener {
    public final PointerActivity activity;

    public PointerMinuteClickListener(PointerActivity pointerActivity) {
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerActivity activity = this.activity;
        ((Button) activity._$_findCachedViewById(ViewIds.tv_minute_describe)).setSelected(true);
        ((Button) activity._$_findCachedViewById(ViewIds.tv_hour_describe)).setSelected(false);
        activity.timeField = TimeField.Minute;
        // The hour listener stores true under this key, so the key records which field was last
        // chosen.
        PrefsHelper.INSTANCE.putValue("whether_is_clockwise_not", Boolean.FALSE);
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("\u8f93\u51fatype==").append(activity.timeField).toString());
    }
}
