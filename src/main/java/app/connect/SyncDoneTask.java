/*
 * Runnable that ends the sync loading flow: it clears the app's tracked activity stack and then
 * opens MainActivity as a new task from the captured SyncLoadingActivity. SyncLoadingPoster posts
 * it to the UI thread.
 */
package app.connect;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;
import com.dradanor.orunningplus.function.main.MainActivity;

import app.constants.ActivityStackManager;

import kotlin.jvm.internal.Intrinsics;

public final class SyncDoneTask implements Runnable {
    public final SyncLoadingActivity activity;

    public SyncDoneTask(SyncLoadingActivity syncLoadingActivity) {
        this.activity = syncLoadingActivity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        int state = SyncLoadingActivity.STATE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Finishing all tracked activities before starting MainActivity leaves the main screen as
        // the only new entry.
        ActivityStackManager.Companion.getInstance().finishAll();
        baseActivity.startToNewTask(MainActivity.class);
    }
}
