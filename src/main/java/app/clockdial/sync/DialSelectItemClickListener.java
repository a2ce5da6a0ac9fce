package app.clockdial.sync;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles taps on a child view of a dial row. The list must be the adapter's own data so that
 * positions line up.
 */
public final class DialSelectItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DialSelectActivity activity;
    public final List itemDialList;

    public DialSelectItemClickListener(List list, DialSelectActivity dialSelectActivity) {
        this.itemDialList = list;
        this.activity = dialSelectActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        List itemDialList = this.itemDialList;
        DialSelectActivity activity = this.activity;
        ItemDialSelect item = (ItemDialSelect) itemDialList.get(i2);
        // Rows of type 0 are only selected. Other types first try to open the editor.
        if (item.dialType != 0) {
            AppLogger.Logger.e("Item\u4e2d\u5143\u7d20\u70b9\u51fb \u7f16\u8f91");
            // Editing needs a live connection and an editable dial set. Otherwise a not-connected
            // toast is shown, and selection below still runs while connected.
            if (BluetoothConnectionManager.getInstance3().isConnected() && activity.isDialEditable) {
                // For the two device names checked here, the editor gets the second-to-last item's
                // id plus one (41 gives 42). With two items or fewer, nothing is edited.
                if (!Intrinsics.areEqual(activity.deviceInfo.getBleName(), "SW1371H")
                        && !Intrinsics.areEqual(activity.deviceInfo.getBleName(), "SW1372H")) {
                    activity.editDial(item.dialId);
                } else if (itemDialList.size() > 2) {
                    // SW1371H / SW1372H: select and edit the dial that follows the second-to-last item
                    item.selected = true;
                    BluetoothConnectionManager.getInstance3().changeDial(((ItemDialSelect) itemDialList.get(itemDialList.size() - 2)).dialId + 1L);
                    activity.getPresenter().selectDial(((ItemDialSelect) itemDialList.get(itemDialList.size() - 2)).dialId + 1L);
                    activity.editDial(((ItemDialSelect) itemDialList.get(itemDialList.size() - 2)).dialId + 1L);
                    return;
                }
            } else {
                String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
                activity.showToast(string);
            }
        }
        // Selection moves to the tapped item while connected, even when editing was refused, unless
        // the dial after the second-to-last item was chosen above. Clearing every
        // flag first leaves exactly one item selected.
        if (!itemDialList.isEmpty() && BluetoothConnectionManager.getInstance3().isConnected()) {
            int size = itemDialList.size();
            for (int index = 0; index < size; index++) {
                ItemDialSelect other = (ItemDialSelect) itemDialList.get(index);
                if (other.selected) {
                    other.selected = false;
                }
            }
            item.selected = true;
            BluetoothConnectionManager.getInstance3().changeDial(item.dialId);
            activity.getPresenter().selectDial(((ItemDialSelect) itemDialList.get(i2)).dialId);
        }
    }
}
