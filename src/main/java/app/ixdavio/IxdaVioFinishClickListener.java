package app.ixdavio;

import android.view.View;

import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class IxdaVioFinishClickListener implements View.OnClickListener {

    public final IxdaVioActivity activity;

    public IxdaVioFinishClickListener(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        IxdaVioActivity activity = this.activity;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity finishes only while tv_sport_push is enabled. IxdaVioHideProgressRunnable
        // and IxdaVioErrorConsumer re-enable it; until then a firm_send_tip toast is shown
        // instead.
        if (((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_sport_push)).isEnabled()) {
            activity.finish();
        } else {
            activity.showToast(R.string.firm_send_tip);
        }
    }
}
