/*
 * Runs on each pull of the refresh layout and acts on the IcMiraRioFragment given to its
 * constructor. It first updates the fragment's connection indicator from the Bluetooth manager,
 * then schedules the refresh to finish. Next it asks the device for the fragment's todayDate. Only
 * then does it use the presenter, or create it lazily if there is none.
 */
package app.drareza.listeners;

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.device.BluetoothConnectionManager;
import app.util.AppLogger;
import app.zennovia.cycle.MenstrualCyclePresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for IcMiraRioFragment that updates the connection state, queries
 * today's data and refreshes the presenter.
 */
public final class IcMiraRioRefreshListener implements OnRefreshListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        IcMiraRioFragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        owner.updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected());
        AppLogger.Logger.log("启用刷新方法  下拉 ");
        ((SmartRefreshLayout) refreshLayout).finishRefresh(2000);
        BluetoothConnectionManager.getInstance3().queryDate(owner.todayDate);
        AppLogger.Logger.log("初始化首页数据  下拉 ");
        // If a presenter is already set, blood-oxygen data for todayDate is loaded and the method
        // returns. If it is null, a new MenstrualCyclePresenter is stored and attached to the
        // fragment, and no load is started on that pull.
        if (owner.presenter != null) {
            AppLogger.Logger.log("初始化首页数据 setDate ");
            owner.getPresenter().loadBloodOxygenByDate(owner.todayDate);
            return;
        }
        MenstrualCyclePresenter menstrualCyclePresenter = new MenstrualCyclePresenter();
        Intrinsics.checkNotNullParameter(menstrualCyclePresenter, "<set-?>");
        owner.presenter = menstrualCyclePresenter;
        owner.getPresenter().attachView(owner);
    }

    public IcMiraRioRefreshListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
