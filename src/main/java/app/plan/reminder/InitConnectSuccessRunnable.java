/*
 * Swaps the initialize-running activity from its running dialog to the connect-success welcome
 * panel, then starts a ConnectSuccessTask bound to the same activity.
 */
package app.plan.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

import app.agps.ViewIds;

public final class InitConnectSuccessRunnable implements Runnable {
    public final InitializeRunningActivity activity;

    @Override
    public final void run() {
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_welcome_connect_success)).setVisibility(View.VISIBLE);
        ((LinearLayout) activity._$_findCachedViewById(ViewIds.ll_dialog_running)).setVisibility(View.GONE);
        // The task starts only after both visibility changes, so the success panel is already
        // showing when it begins.
        new ConnectSuccessTask(activity).start();
    }

    public InitConnectSuccessRunnable(InitializeRunningActivity activity) {
        this.activity = activity;
    }
}
