/*
 * Stores the time text direction chosen on the DialDragView into the timeTextDirection field of
 * CustomClockFaceActivity and logs the new value. DialSendClickListener later reads that field and
 * passes it to DeviceManager.buildDialBin.
 */
package app.clockface.actions;

import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;
import com.dradanor.orunningplus.view.drag.DialDragView;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class TimeTextDirectionListener implements DialDragView.OnTimeTextDirectionListener {
    public final CustomClockFaceActivity activity;

    public TimeTextDirectionListener(CustomClockFaceActivity customClockFaceActivity) {
        this.activity = customClockFaceActivity;
    }

    @Override
    public final void onChange(int i) {
        CustomClockFaceActivity customClockFaceActivity = this.activity;
        int i2 = CustomClockFaceActivity.TAG;
        Intrinsics.checkNotNullParameter(customClockFaceActivity, "this$0");
        // Each change overwrites the previous value, with no range check, so only the last value
        // set before sending is used.
        customClockFaceActivity.timeTextDirection = i;
        StringBuilder sbNewStringBuilderWithString = AppHelpers.newBuilderWithString("dialTimeTextDirection = ");
        sbNewStringBuilderWithString.append(customClockFaceActivity.timeTextDirection);
        AppLogger.Logger.debug(sbNewStringBuilderWithString.toString());
    }
}
