/*
 * Handles a pull-to-refresh on the fragment. It updates the connection indicator from the
 * Bluetooth manager's isConnected and schedules the refresh spinner to close after 2000 ms. It
 * then asks the manager to query the fragment's todayDate. Last, it either reloads blood oxygen
 * through the existing presenter or, if there is none, creates a MenstrualCyclePresenter, stores
 * it on the fragment and attaches the fragment as its view.
 */
package app.miraRio;

import app.device.BluetoothConnectionManager;
import app.zennovia.cycle.MenstrualCyclePresenter;
import app.util.AppLogger;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final MiraRioFragment fragment;

    public RefreshListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // g.y.a.b.d.e.f_2
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
        miraRioFragment.updateConnectState(BluetoothConnectionManager.getInstance3().isConnected());
        AppLogger.Logger logger = AppLogger.Logger;
        logger.log("启用刷新方法  下拉 ");
        // The cast assumes the layout is a SmartRefreshLayout; any other RefreshLayout
        // implementation throws a ClassCastException.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) refreshLayout;
        // The argument is a delay in milliseconds, so the spinner stops after two seconds whether
        // or not the queries below have finished.
        smartRefreshLayout.finishRefresh(2000);
        BluetoothConnectionManager.getInstance3().queryDate(miraRioFragment.todayDate);
        logger.log("初始化首页数据  下拉 ");
        // The field is read directly so that a null can be seen. When there is no presenter yet,
        // this call only creates and attaches one and requests no blood-oxygen load.
        if (miraRioFragment.presenter != null) {
            logger.log("初始化首页数据 setDate ");
            miraRioFragment.getPresenter().loadBloodOxygenByDate(miraRioFragment.todayDate);
            return;
        }
        MenstrualCyclePresenter menstrualCyclePresenter = new MenstrualCyclePresenter();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menstrualCyclePresenter, "<set-?>");
        miraRioFragment.presenter = menstrualCyclePresenter;
        miraRioFragment.getPresenter().attachView(miraRioFragment);
    }
}
