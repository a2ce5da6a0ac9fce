/*
 * Pull-to-refresh handler for the device list. It ends the refresh animation after 2000 ms,
 * empties the list, resets the activity's scan state, redraws the adapter and calls startScan(1).
 */
package app.connect;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备列表-刷新监听
 */
public final class DeviceRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ConnectActivity activity;

    public DeviceRefreshListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        onRefresh(this.activity, it);
    }


    /**
     * 刷新监听回调
     */
    private static final void onRefresh(ConnectActivity activity, com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        ((SmartRefreshLayout) it).finishRefresh(2000);

        // The list is cleared before notifyDataSetChanged, so the adapter redraws an empty list
        // before new scan results arrive.
        activity.deviceList.clear();
        activity.resetDeviceScan();
        activity.mDeviceAdapter.notifyDataSetChanged();
        activity.startScan(1);
    }
}
