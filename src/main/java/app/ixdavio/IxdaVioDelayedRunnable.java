/*
 * Timer callback that ends the progress display of an IxdaVioActivity. It posts
 * IxdaVioHideProgressRunnable to the UI thread only if the activity's progressStatus flag is still
 * set when the timer fires; otherwise it does nothing.
 */
package app.ixdavio;

import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;

import app.util.TimerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class IxdaVioDelayedRunnable implements TimerHelper.Callback {

    public final IxdaVioActivity activity;

    public IxdaVioDelayedRunnable(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IxdaVioActivity activity = this.activity;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.progressStatus) {
            activity.runOnUiThread(new IxdaVioHideProgressRunnable(activity));
        }
    }
}
