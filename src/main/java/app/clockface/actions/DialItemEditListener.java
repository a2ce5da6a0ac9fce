/*
 * Handles the edit button on a dial item in ClockFaceFragmentIC. For an editable dial type it may
 * open the dial editor; two named models edit a dial id computed from the list rather than the
 * tapped one. After that, while connected, it makes the tapped item the only selected one and
 * sends changeDial and selectDial for it.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC;
import com.dradanor.reflexactive.R;

import app.clockdial.sync.ItemDialSelect;
import app.device.BluetoothConnectionManager;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Edit tap on a dial item. Items with dialType 0 skip editing but are still selected by the block
 * below while connected.
 */
public final class DialItemEditListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final List itemDialList;
    public final ClockFaceFragmentIC fragment;

    public DialItemEditListener(List list, ClockFaceFragmentIC clockFaceFragmentIC) {
        this.itemDialList = list;
        this.fragment = clockFaceFragmentIC;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List list = this.itemDialList;
        ClockFaceFragmentIC clockFaceFragmentIC = this.fragment;
        int i2 = ClockFaceFragmentIC.TAG;
        Intrinsics.checkNotNullParameter(list, "$itemDialList");
        Intrinsics.checkNotNullParameter(clockFaceFragmentIC, "this$0");
        // The tapped item is read once and reused by both parts of the method; i must be a valid
        // index or get throws.
        ItemDialSelect dialSelectItem = (ItemDialSelect) list.get(i);
        if (dialSelectItem.dialType != 0) {
            AppLogger.Logger.debug("Item中元素点击 编辑");
            BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
            // This needs both a live connection and the fragment's isEditable flag; if either is
            // false the not-connected toast shows, even when connected with editing off.
            if (BluetoothConnectionManager.getInstance3().isConnected() && clockFaceFragmentIC.isEditable) {
                if (Intrinsics.areEqual(clockFaceFragmentIC.deviceInfo.getBleName(), "SW1371H") || Intrinsics.areEqual(clockFaceFragmentIC.deviceInfo.getBleName(), "SW1372H")) {
                    // These models edit the dial that follows the second to last one.
                    if (list.size() > 2) {
                        // Reached only with three or more items; with two or fewer, these models
                        // open no editor and go on to the selection block. Here the tapped item is
                        // flagged without clearing the others.
                        dialSelectItem.selected = true;
                        // Example: with ids 5, 9, 12 the second to last is 9, so dial 10 is
                        // changed to, selected in the presenter and opened in the editor; the 1L
                        // keeps the sum a long.
                        BluetoothConnectionManager.getInstance3().changeDial(((ItemDialSelect) list.get(list.size() - 2)).dialId + 1L);
                        clockFaceFragmentIC.getPresenter().selectDial(((ItemDialSelect) list.get(list.size() - 2)).dialId + 1L);
                        clockFaceFragmentIC.openDialEditor(((ItemDialSelect) list.get(list.size() - 2)).dialId + 1L);
                        return;
                    }
                } else {
                    // Other models open the editor on the tapped dial's own id and then continue
                    // to the selection block.
                    clockFaceFragmentIC.openDialEditor(dialSelectItem.dialId);
                }
            } else {
                String string = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
                clockFaceFragmentIC.showToast(string);
            }
        }
        // Runs after the edit branch whatever the dialType, only while connected, and not after the
        // two models opened the computed dial. Flags are cleared, the tapped item is reselected and
        // changeDial is sent with its own dialId.
        if (!list.isEmpty() && BluetoothConnectionManager.getInstance3().isConnected()) {
            int size = list.size();
            for (int i3 = 0; i3 < size; i3++) {
                ItemDialSelect dialSelectItem2 = (ItemDialSelect) list.get(i3);
                if (dialSelectItem2.selected) {
                    dialSelectItem2.selected = false;
                }
            }
            dialSelectItem.selected = true;
            BluetoothConnectionManager companion3 = BluetoothConnectionManager.getInstance3();
            BluetoothConnectionManager.getInstance3().changeDial(dialSelectItem.dialId);
            // The item is read again from the list at i, which is the same item held in
            // dialSelectItem.
            clockFaceFragmentIC.getPresenter().selectDial(((ItemDialSelect) list.get(i)).dialId);
        }
    }
}
