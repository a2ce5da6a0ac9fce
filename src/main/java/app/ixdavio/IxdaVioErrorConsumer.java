/*
 * Error consumer for an IxdaVioActivity. It posts a network_error toast through
 * IxdaVioNetworkErrorRunnable, hides the firmware progress bar and its panel (8 = View.GONE), and
 * re-enables and selects tv_sport_push, which restores the same view state as
 * IxdaVioHideProgressRunnable.
 */
package app.ixdavio;

import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.orunningplus.view.Progress.ProgressBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class IxdaVioErrorConsumer implements Consumer {

    public final IxdaVioActivity activity;

    public IxdaVioErrorConsumer(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {


        IxdaVioActivity activity = this.activity;
        Throwable th = (Throwable) o;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the toast goes through runOnUiThread. The view changes that follow run on the
        // calling thread, so accept has to be invoked on the main thread.
        activity.runOnUiThread(new IxdaVioNetworkErrorRunnable(activity));
        ((ProgressBar) activity._$_findCachedViewById(ViewIds.progress_firmware_data)).setVisibility(8);
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push_pb)).setVisibility(8);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_sport_push)).setEnabled(true);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_sport_push)).setSelected(true);
    }
}
