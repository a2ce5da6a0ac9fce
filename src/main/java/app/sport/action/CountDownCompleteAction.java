/*
 * RxJava completion action for the start countdown. When the countdown stream finishes, it logs,
 * hides the countdown layout (GONE, 8), shows the sport-detail layout (VISIBLE, 0) and then
 * notifies the activity.
 */
package app.sport.action;

import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.agps.ViewIds;
import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class CountDownCompleteAction implements Action {

    public CountDownCompleteAction(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }


    @Override
    public final void run() {
        AppLogger.Logger.info("doOnComplete: 完成");
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_count_down)).setVisibility(8);
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_detail)).setVisibility(0);
        // This runs after the visibility swap, so the detail layout is already showing when the
        // activity reacts to the finished countdown.
        activity.onCountDownFinished();
    }

    public final GpsSportActivity activity;
}
