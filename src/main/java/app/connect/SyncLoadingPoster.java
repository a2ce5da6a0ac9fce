/*
 * Timer callback that hands control back to the UI thread: when TimerHelper fires it, run posts a
 * SyncDoneTask for the same SyncLoadingActivity through runOnUiThread, so the screen switch runs
 * on the main thread whatever thread the timer calls from.
 */
package app.connect;

import app.util.TimerHelper;

import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SyncLoadingPoster implements TimerHelper.Callback {
    public final SyncLoadingActivity activity;

    public SyncLoadingPoster(SyncLoadingActivity syncLoadingActivity) {
        this.activity = syncLoadingActivity;
    }

    @Override
    public final void run() {
        SyncLoadingActivity syncLoadingActivity = this.activity;
        int state = SyncLoadingActivity.STATE;
        Intrinsics.checkNotNullParameter(syncLoadingActivity, "this$0");
        syncLoadingActivity.runOnUiThread(new SyncDoneTask(syncLoadingActivity));
    }
}
