/*
 * Handles pull-to-refresh on ClockFaceFragmentIC. It logs the pull, tells the refresh layout to
 * finish after a delay, and asks the fragment's presenter to reload the prefab dials with a
 * ClockFaceInvokeLambda as the callback.
 */
package app.clockface.actions;

import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceRefreshListener2 implements OnRefreshListener {
    public final ClockFaceFragmentIC fragment;

    public ClockFaceRefreshListener2(ClockFaceFragmentIC clockFaceFragmentIC) {
        this.fragment = clockFaceFragmentIC;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ClockFaceFragmentIC clockFaceFragmentIC = this.fragment;
        int i = ClockFaceFragmentIC.TAG;
        Intrinsics.checkNotNullParameter(clockFaceFragmentIC, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        AppLogger.Logger.info("下拉刷新！！！！");
        ((SmartRefreshLayout) refreshLayout).finishRefresh(1000);
        // finishRefresh(1000) was called just before this, so the spinner stops on its 1000 ms
        // timer whether or not this load has finished; the cast above assumes a
        // SmartRefreshLayout.
        clockFaceFragmentIC.getPresenter().loadPrefabDials(new ClockFaceInvokeLambda(clockFaceFragmentIC));
    }
}
