/*
 * Runs on each timer tick and compares the activity's previous and current counters. A counter
 * that has not moved triggers PushErrorTask and cancels the timer; otherwise the current value is
 * kept for the next tick.
 */
package app.dial.design2;

import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;

import app.util.TimerHelper;

public final class DialSettleCallback implements TimerHelper.Callback {
    public final DialDesignRoundActivity activity;

    public DialSettleCallback(DialDesignRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int previousCount = activity.previousCount;
        int currentCount = activity.currentCount;
        // Counter unchanged since the last tick: show the push error and stop the timer.
        if (previousCount == currentCount) {
            activity.runOnUiThread(new PushErrorTask(activity));
            activity.timerHelper.cancel();
        } else {
            // Example: previous 3 and current 7 stores 7, so the next tick fails only if current
            // is still 7.
            activity.previousCount = currentCount;
        }
    }
}
