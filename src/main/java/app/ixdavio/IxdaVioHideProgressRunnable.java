package app.ixdavio;

import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.orunningplus.view.Progress.ProgressBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the progress state by hiding progress_firmware_data and rl_sport_push_pb (8 = View.GONE).
 * It also re-enables and selects tv_sport_push, which IxdaVioFinishClickListener checks before
 * allowing the activity to finish.
 */
public final class IxdaVioHideProgressRunnable implements Runnable {

    public final IxdaVioActivity activity;

    public IxdaVioHideProgressRunnable(IxdaVioActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        IxdaVioActivity activity = this.activity;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ProgressBar) activity._$_findCachedViewById(ViewIds.progress_firmware_data)).setVisibility(8);
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push_pb)).setVisibility(8);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_sport_push)).setEnabled(true);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_sport_push)).setSelected(true);
    }
}
