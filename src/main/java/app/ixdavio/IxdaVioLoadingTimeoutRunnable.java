/*
 * Restores the sport-push screen after loading the list times out. It logs the timeout, calls b()
 * on lv_view, then hides the loading panel (8 = View.GONE) and shows the main sport-push panel (0
 * = View.VISIBLE), in that order. Because it changes views directly, it has to run on the main
 * thread.
 */
package app.ixdavio;

import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.ixdaVio.LoadingView;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;

import app.agps.ViewIds;
import app.util.AppLogger;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Timeout action for loading the sport list. It does the same UI steps as
 * IxdaVioDialogErrorConsumer, but shows no toast.
 */
public final class IxdaVioLoadingTimeoutRunnable implements Action {

    public final IxdaVioActivity activity;

    public IxdaVioLoadingTimeoutRunnable(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IxdaVioActivity activity = this.activity;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppLogger.Logger.log("getDialCustomListGUI超时 --- ");
        ((LoadingView) activity._$_findCachedViewById(ViewIds.lv_view)).b();
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push_loading)).setVisibility(8);
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push)).setVisibility(0);
    }
}
