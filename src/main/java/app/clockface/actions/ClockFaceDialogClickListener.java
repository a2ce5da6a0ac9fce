/*
 * Reacts to a child-view tap on a dial list item in ClockFaceFragment by preparing and showing the
 * fragment's shared CommonDialog. It refuses the tap while a send is running or while the device
 * is disconnected. Otherwise it installs a DialDownloadListener, bound to the tapped position,
 * view and adapter, as the dialog's bottom-button handler, applies the fragment's dialog colours
 * and shows the dialog. Any exception along the way is printed and swallowed, so a failed tap
 * shows no dialog and no message.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceDialogClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ClockFaceFragment fragment;

    public ClockFaceDialogClickListener(ClockFaceFragment clockFaceFragment) {
        this.fragment = clockFaceFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ClockFaceFragment clockFaceFragment = this.fragment;
        int i2 = ClockFaceFragment.TAG;
        Intrinsics.checkNotNullParameter(clockFaceFragment, "this$0");
        try {
            // The busy check comes first, so a tap during a send shows the send tip even when
            // disconnected.
            if (clockFaceFragment.isSending) {
                String string = clockFaceFragment.getString(R.string.dial_send_tip);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
                clockFaceFragment.showToast(string);
                return;
            }
            BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
            if (!BluetoothConnectionManager.getInstance3().isConnected()) {
                String string2 = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
                Intrinsics.checkNotNullExpressionValue(string2, "getContext().resources.getString(id)");
                clockFaceFragment.showToast(string2);
                return;
            }
            // dialog is a late-initialised field of the fragment; reading it before it is set
            // throws the uninitialized-property exception, which the catch below prints.
            CommonDialog commonDialog = clockFaceFragment.dialog;
            if (commonDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            // The handler is replaced on every tap, so the dialog's bottom buttons act on the most
            // recently tapped position i.
            commonDialog.setOnClickBottomListener(new DialDownloadListener(clockFaceFragment, i, view, baseQuickAdapter));
            CommonDialog commonDialog2 = clockFaceFragment.dialog;
            if (commonDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            // Colours are applied after the handler is set and before show, so the dialog appears
            // already styled.
            clockFaceFragment.setDiologColor(commonDialog2);
            CommonDialog commonDialog3 = clockFaceFragment.dialog;
            if (commonDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            commonDialog3.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
