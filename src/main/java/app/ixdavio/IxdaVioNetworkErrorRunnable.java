/*
 * Reads the message through the application context rather than the held activity, then shows it
 * with BaseActivity.showToast on that activity. Apart from the toast, no state changes. If the
 * held activity is null, the null check throws before the resource is looked up, so nothing is
 * shown.
 */
package app.ixdavio;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the network_error text as a toast on the held activity. IxdaVioErrorConsumer posts it
 * through runOnUiThread.
 */
public final class IxdaVioNetworkErrorRunnable implements Runnable {

    public final IxdaVioActivity activity;

    public IxdaVioNetworkErrorRunnable(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.network_error);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        activity.showToast(string);
    }
}
