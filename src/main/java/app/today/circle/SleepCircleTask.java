/*
 * Runnable, built with one integer, that shows that integer divided by 60 in the centre of the
 * fragment's pc_sleep ProgressCircle, or does nothing when that view is not found.
 */
package app.today.circle;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;

import org.jetbrains.annotations.NotNull;

public final class SleepCircleTask implements Runnable {

    @NotNull
    public final TodayCircleFragment fragment;

    public final int sleepSeconds;

    @Override
    public final void run() {
        TodayCircleFragment this$0 = fragment;
        int sleep = sleepSeconds;

        ProgressCircle progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_sleep);
        if (progressCircle != null) {
            // Integer division truncates: 3599 shows 59, and any value below 60 shows 0.
            progressCircle.setCenterInt(sleep / 60);
        }

    }

    public SleepCircleTask(@NotNull TodayCircleFragment fragment, int sleepSeconds) {
        super();
        this.fragment = fragment;
        this.sleepSeconds = sleepSeconds;
    }
}
