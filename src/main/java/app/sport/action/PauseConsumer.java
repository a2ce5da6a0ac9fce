/*
 * RxJava consumer for the pause event on the GPS sport screen. The activity's castUnavailable flag
 * chooses the branch. When the flag is false, the controls are reset first (restart card and
 * long-press end view hidden, pause icon shown) and then the sport is paused. When the flag is
 * true, the sport is paused and a follow-up runnable is scheduled.
 */
package app.sport.action;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView;

import app.agps.ViewIds;
import app.util.AppLogger;
import app.util.TimerHelper;
import io.reactivex.functions.Consumer;

public final class PauseConsumer implements Consumer<Object> {

    public PauseConsumer(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override
    public final void accept(Object obj) {
        AppLogger.Logger.info("pause");
        // A false flag takes the branch that logs the cast command as unavailable; a true flag
        // takes the branch that schedules the follow-up.
        if (!activity.castUnavailable) {
            AppLogger.Logger.warn("投屏指令不可用 iv_pause");
            ((CardView) activity._$_findCachedViewById(ViewIds.iv_restart)).setVisibility(8);
            ((LongClickProgressView) activity._$_findCachedViewById(ViewIds.lpv_long_click_end)).setVisibility(8);
            ((ImageView) activity._$_findCachedViewById(ViewIds.iv_pause)).setVisibility(0);
            activity.castUnavailable = false;
            // Pausing comes after the view changes, so the controls already match their new state
            // when pauseSport runs.
            activity.pauseSport();
        } else {
            activity.pauseSport();
            // After pausing, MotionStartRunnable runs once 500 ms later; the watch keeps mirroring
            // the workout, so a resume reaches it too.
            new TimerHelper().scheduleOnce(500L, MotionStartRunnable.INSTANCE);
        }
    }

    public final GpsSportActivity activity;

}
