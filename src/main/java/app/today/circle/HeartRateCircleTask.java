/*
 * Runnable, built with one HeartRateBean, that writes its heart-rate value as an integer into the
 * centre of the fragment's pc_heart ProgressCircle.
 */
package app.today.circle;

import app.agps.ViewIds;

import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;

import org.jetbrains.annotations.NotNull;

/**
 * Updates the heart rate circle.
 */
public final class HeartRateCircleTask implements Runnable {

    @NotNull
    public final TodayCircleFragment fragment;

    /**
     * Reading fixed when the task is built; a newer reading needs a new task.
     */
    @NotNull
    public final HeartRateBean heartRate;

    @Override
    public final void run() {
        TodayCircleFragment this$0 = fragment;
        HeartRateBean $it = heartRate;

        ProgressCircle progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_heart);
        // When the view lookup yields null, the value is dropped without error and nothing retries
        // it.
        if (progressCircle != null) {
            progressCircle.setCenterInt($it.getHeartrate());
        }
    }

    public HeartRateCircleTask(@NotNull TodayCircleFragment fragment, @NotNull HeartRateBean $it) {
        super();
        this.fragment = fragment;
        this.heartRate = $it;
    }
}
