package app.miraRio;

import app.device.BleConnectionManager;
import app.zennovia.cycle.MenstrualCyclePresenter;
import app.util.AppLogger;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh handler for the today screen.
 */
public final class RefreshListener implements g.y.a.b.d.e.f_2 {

    public final MiraRioFragment fragment;

    public RefreshListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // g.y.a.b.d.e.f_2
    public final void a(g.y.a.b.d.b.f_2 refreshLayout) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        n.r.c.i_2.f(miraRioFragment, "this$0");
        n.r.c.i_2.f(refreshLayout, "it");
        BleConnectionManager manager = BleConnectionManager.Companion;
        // The connection state is refreshed first. The device query below is sent whatever this
        // returned.
        miraRioFragment.updateConnectState(BleConnectionManager.getInstance().isConnected());
        AppLogger.Logger logger = AppLogger.Logger;
        logger.log("启用刷新方法  下拉 ");
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) refreshLayout;
        smartRefreshLayout.finishRefresh(2000);
        BleConnectionManager.getInstance().queryDate(miraRioFragment.todayDate);
        logger.log("初始化首页数据  下拉 ");
        // Only an existing presenter reloads blood oxygen. On the first pull the presenter is
        // created and attached instead, and nothing is loaded on that pull.
        if (miraRioFragment.presenter != null) {
            logger.log("初始化首页数据 setDate ");
            miraRioFragment.getPresenter().loadBloodOxygenByDate(miraRioFragment.todayDate);
            return;
        }
        MenstrualCyclePresenter menstrualCyclePresenter = new MenstrualCyclePresenter();
        n.r.c.i_2.f(menstrualCyclePresenter, "<set-?>");
        miraRioFragment.presenter = menstrualCyclePresenter;
        miraRioFragment.getPresenter().attachView(miraRioFragment);
    }
}
