/*
 * Pull-to-refresh handler for the circle-style today fragment, running the same steps as
 * RefreshListener. It updates the connection indicator and schedules the spinner to close. It then
 * queries the device for the fragment's date and loads that date's blood-oxygen data, or first
 * builds and attaches a MenstrualCyclePresenter when the fragment has none.
 */
package app.today.circle;

import app.device.BluetoothConnectionManager;
import app.util.AppLogger;
import app.zennovia.cycle.MenstrualCyclePresenter;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

public final class CircleRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onRefresh(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout it) {


        TodayCircleFragment this$0 = fragment;
        com.scwang.smart.refresh.layout.api.RefreshLayout it1 = it;


        fragment.updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected());
        AppLogger.Logger.log("启用刷新方法  下拉 ");
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) it1;
        // The spinner closes after a fixed 2000 ms delay, independent of the device reply; the
        // cast fails if the layout is not a SmartRefreshLayout.
        smartRefreshLayout.finishRefresh(2000);
        BluetoothConnectionManager.getInstance3().queryDate(fragment.date);
        AppLogger.Logger.log("初始化首页数据  下拉 ");
        if (fragment.presenter != null) {
            AppLogger.Logger.log("初始化首页数据 setDate ");
            fragment.getPresenter().loadBloodOxygenByDate(fragment.date);
        } else {
            MenstrualCyclePresenter presenter = new MenstrualCyclePresenter();
            fragment.presenter = presenter;
            // Only attachment happens on this path; no blood-oxygen load is requested.
            fragment.getPresenter().attachView(fragment);
        }

    }

    public CircleRefreshListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
