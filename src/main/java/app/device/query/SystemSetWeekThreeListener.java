/*
 * Click handler that calls SystemSetActivity.selectWeek with the fixed value 3. The value is
 * passed unchanged, and the siblings use 1, 6 and 8, so how it is applied is decided inside
 * selectWeek.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.function.settings.SystemSetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SystemSetWeekThreeListener implements View.OnClickListener {
    public final SystemSetActivity activity;

    public SystemSetWeekThreeListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onClick(View view) {
        SystemSetActivity systemSetActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(systemSetActivity, "this$0");
        systemSetActivity.selectWeek(3);
    }
}
