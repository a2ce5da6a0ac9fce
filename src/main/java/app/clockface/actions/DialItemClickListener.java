/*
 * Makes a tapped dial the active one. While connected, it clears every selected flag in the
 * ItemDialSelect list and marks the tapped position. It then logs the dial id, tells the watch to
 * change to that dial and tells the presenter which dial is selected. When disconnected it only
 * shows a toast and leaves the list untouched.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC;
import com.dradanor.reflexactive.R;

import app.clockdial.sync.ItemDialSelect;
import app.device.BluetoothConnectionManager;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * List of ItemDialSelect items; the adapter position i is used directly as an index into it,
     * so both must keep the same order.
     */
    public final List itemDialList;
    public final ClockFaceFragmentIC fragment;

    public DialItemClickListener(List list, ClockFaceFragmentIC clockFaceFragmentIC) {
        this.itemDialList = list;
        this.fragment = clockFaceFragmentIC;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List list = this.itemDialList;
        ClockFaceFragmentIC clockFaceFragmentIC = this.fragment;
        int i2 = ClockFaceFragmentIC.TAG;
        Intrinsics.checkNotNullParameter(list, "$itemDialList");
        Intrinsics.checkNotNullParameter(clockFaceFragmentIC, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            String string = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            clockFaceFragmentIC.showToast(string);
            return;
        }
        int size = list.size();
        // All flags are cleared before one is set, so after the tap only position i is flagged.
        for (int i3 = 0; i3 < size; i3++) {
            ItemDialSelect dialSelectItem = (ItemDialSelect) list.get(i3);
            if (dialSelectItem.selected) {
                dialSelectItem.selected = false;
            }
        }
        ((ItemDialSelect) list.get(i)).selected = true;
        AppLogger.Logger appLogger = AppLogger.Logger;
        AppHelpers.appendLongAndLog(AppHelpers.newBuilderWithString("改变表盘："), ((ItemDialSelect) list.get(i)).dialId, appLogger);
        BluetoothConnectionManager companion2 = BluetoothConnectionManager.getInstance3();
        // The watch is told first, then the presenter; both receive the same dialId.
        BluetoothConnectionManager.getInstance3().changeDial(((ItemDialSelect) list.get(i)).dialId);
        clockFaceFragmentIC.getPresenter().selectDial(((ItemDialSelect) list.get(i)).dialId);
    }
}
