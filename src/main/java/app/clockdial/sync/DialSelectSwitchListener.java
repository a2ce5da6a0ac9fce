/*
 * Handles taps on dial rows. While the watch is connected, it moves the single selected flag to
 * the tapped row, sends the dial change over Bluetooth and tells the presenter. Otherwise it shows
 * a not-connected toast and leaves the selection alone.
 */
package app.clockdial.sync;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.helpers.AppHelpers;
import app.util.AppLogger;

import java.util.List;

public final class DialSelectSwitchListener implements BaseQuickAdapter.OnItemClickListener {
    public final DialSelectActivity activity;
    public final List itemDialList;

    public DialSelectSwitchListener(List list, DialSelectActivity dialSelectActivity) {
        this.itemDialList = list;
        this.activity = dialSelectActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        List itemDialList = this.itemDialList;
        DialSelectActivity activity = this.activity;
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            int size = itemDialList.size();
            // Every flag is cleared before the tapped row is set, so exactly one row ends up
            // selected even if several were set before.
            for (int index = 0; index < size; index++) {
                ItemDialSelect item = (ItemDialSelect) itemDialList.get(index);
                if (item.selected) {
                    item.selected = false;
                }
            }
            ((ItemDialSelect) itemDialList.get(i2)).selected = true;
            AppLogger.Logger logger = AppLogger.Logger;
            AppHelpers.appendLongAndLog(AppHelpers.newBuilderWithString("\u6539\u53d8\u8868\u76d8\uff1a"), ((ItemDialSelect) itemDialList.get(i2)).dialId, logger);
            // The watch is told first and then the presenter, both with the same dial id. Example:
            // tapping a row with dial id 5 logs 5, then calls changeDial(5) and selectDial(5).
            BluetoothConnectionManager.getInstance3().changeDial(((ItemDialSelect) itemDialList.get(i2)).dialId);
            activity.getPresenter().selectDial(((ItemDialSelect) itemDialList.get(i2)).dialId);
        } else {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            activity.showToast(string);
        }
    }
}
