/*
 * Selects the hour hand for adjustment. It marks the hour button selected and the minute button
 * not, sets timeField to Hour for the direction listeners, stores true under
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

public final class PointerHourClickListener implements View.OnClickListener {
    public final PointerActivity activity;

    public PointerHourClickListener(PointerActivity pointerActivity) {
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerActivity activity = this.activity;
        ((Button) activity._$_findCachedViewById(ViewIds.tv_minute_describe)).setSelected(false);
        ((Button) activity._$_findCachedViewById(ViewIds.tv_hour_describe)).setSelected(true);
        activity.timeField = TimeField.Hour;
        // The minute listener stores false under this key, so the key records which field was last
        // chosen.
        PrefsHelper.INSTANCE.putValue("whether_is_clockwise_not", Boolean.TRUE);
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("\u8f93\u51fatype==").append(activity.timeField).toString());
    }
}
