/*
 * Pull-to-refresh handler for HealthFragment. It asks the Bluetooth manager to query the device
 * for the fragment's selectedDate, then calls lazyLoadData so the fragment reloads its own data.
 */
package app.health.ecg;

import com.dradanor.orunningplus.function.main.health.HealthFragment;

import app.device.BluetoothConnectionManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class HealthRefreshListener implements OnRefreshListener {
    public final HealthFragment fragment;
    
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        HealthFragment owner = this.fragment;
        int classInit = HealthFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // The query uses selectedDate rather than today, so refreshing while another day is
        // selected asks the device for that day.
        BluetoothConnectionManager.getInstance3().queryDate(owner.selectedDate);
        owner.lazyLoadData();
    }

    public HealthRefreshListener(HealthFragment healthFragment) {
        this.fragment = healthFragment;
    }
}
