/*
 * Back button handler for TimeFormatActivity. It calls finish on the captured activity, so Android
 * returns to the activity below it on the back stack. It saves nothing itself, because the format
 * choices are stored as they are clicked.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.function.settings.TimeFormatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatBackListener implements View.OnClickListener {
    public final TimeFormatActivity activity;

    public TimeFormatBackListener(TimeFormatActivity timeFormatActivity) {
        this.activity = timeFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeFormatActivity timeFormatActivity = this.activity;
        int state = TimeFormatActivity.STATE;
        Intrinsics.checkNotNullParameter(timeFormatActivity, "this$0");
        timeFormatActivity.finish();
    }
}
