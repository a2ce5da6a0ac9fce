/*
 * Rescan button handler that runs the same steps as pull-to-refresh: end the refresh layout after
 * 2000 ms, clear the device list, reset scan state, refresh the adapter and call startScan(1).
 */
package app.connect;

import android.view.View;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.agps.ViewIds;

/**
 * 重新扫描单击事件监听
 */
public final class DeviceRescanClickListener implements View.OnClickListener {

    public final ConnectActivity activity;

    public DeviceRescanClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        rescan(this.activity, v);
    }


    /**
     * The refresh layout is looked up by view id here because a click provides no layout
     * reference.
     */
    private static final void rescan(ConnectActivity activity, View view) {
        ((SmartRefreshLayout) activity._$_findCachedViewById(ViewIds.srl_device)).finishRefresh(2000);

        activity.deviceList.clear();
        activity.resetDeviceScan();
        activity.mDeviceAdapter.notifyDataSetChanged();
        activity.startScan(1);
    }


}
