package app.ixdavio;

import android.widget.RelativeLayout;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.ixdaVio.LoadingView;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a failed list request. It logs the throwable, restores the panels as
 * IxdaVioLoadingTimeoutRunnable does, and then toasts network_error.
 */
public final class IxdaVioDialogErrorConsumer implements Consumer {

    public final IxdaVioActivity activity;

    public IxdaVioDialogErrorConsumer(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {

        IxdaVioActivity activity = this.activity;
        Throwable th = (Throwable) o;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppHelpers.concatThrowableAndCallback("getDialCustomListGUI: 请求失败 ", th, AppLogger.Logger);
        ((LoadingView) activity._$_findCachedViewById(ViewIds.lv_view)).b();
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push_loading)).setVisibility(8);
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push)).setVisibility(0);
        // Unlike IxdaVioErrorConsumer, the toast is shown directly, so this whole consumer must
        // run on the main thread.
        String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.network_error);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        activity.showToast(string);
    }
}
