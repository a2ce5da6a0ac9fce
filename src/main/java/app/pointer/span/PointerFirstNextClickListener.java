/*
 * Leaves pointer adjustment and returns to the main screen. Adjust mode is exited through
 * WatchSyncManager for every device type. Every activity in the stack is then finished, and
 * MainActivity starts as a new task before this activity finishes.
 */
package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity;

import app.constants.ActivityStackManager;
import app.device.WatchSyncManager;

public final class PointerFirstNextClickListener implements View.OnClickListener {
    public final PointerFirstActivity activity;

    public PointerFirstNextClickListener(PointerFirstActivity pointerFirstActivity) {
        this.activity = pointerFirstActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerFirstActivity activity = this.activity;
        WatchSyncManager.getInstance().exitAdjustMode();
        ActivityStackManager.Companion.getInstance().finishAll();
        activity.startToNewTask(MainActivity.class);
        activity.finish();
    }
}
