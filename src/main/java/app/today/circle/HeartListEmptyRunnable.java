/*
 * Sets the heart progress circle of TodayCircleFragment to 0 when run with an empty heart list. A
 * non-empty list leaves the circle as it is, so this Runnable only covers the no-data case.
 */
package app.today.circle;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;

import java.util.List;

public final class HeartListEmptyRunnable implements Runnable {

    public final List heartList;

    public final TodayCircleFragment fragment;

    public HeartListEmptyRunnable(List list, TodayCircleFragment todayCircleFragment) {
        this.heartList = list;
        this.fragment = todayCircleFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.heartList;
        TodayCircleFragment todayCircleFragment = this.fragment;
        Object companion = TodayCircleFragment.Companion;
        // A null list or a null fragment throws a NullPointerException here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$heartList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayCircleFragment, "this$0");
        if (list.isEmpty()) {
            ProgressCircle progressCircle = (ProgressCircle) todayCircleFragment._$_findCachedViewById(ViewIds.pc_heart);
            // A missing pc_heart view is skipped instead of throwing.
            if (progressCircle != null) {
                progressCircle.setCenterInt(0);
            }
        }
    }
}
