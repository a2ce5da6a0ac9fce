/*
 * Item-click handler for the massive-dial device list that checks isSending first and then the
 * Bluetooth connection, with no battery test, before asking for confirmation. When both checks
 * pass, the fragment's shared dialog gets a DialBeanApplyListener for the clicked position, is
 * coloured and is shown.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialDeviceClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A running send is reported before the connection, so the send tip wins when both apply.
        if (fragment.isSending) {
            String string = fragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            fragment.showToast(string);
            return;
        }
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        if (!connectionManager.isConnected()) {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            fragment.showToast(string);
            return;
        }
        CommonDialog listenerDialog = fragment.dialog;
        // shownDialog is only assigned from a non-null field; when the field is unset the
        // uninitialised-property call throws first, so show is never reached with null.
        CommonDialog shownDialog = null;
        if (listenerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            listenerDialog = null;
        }
        // DialBeanApplyListener takes the position before the view and adapter, unlike the other
        // apply listeners here.
        listenerDialog.setOnClickBottomListener(new DialBeanApplyListener(fragment, i, view, baseQuickAdapter));
        CommonDialog colorDialog = fragment.dialog;
        if (colorDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            colorDialog = null;
        }
        // Colours are applied after the listener is set and before show, so the dialog appears
        // already styled.
        fragment.setDiologColor(colorDialog);
        CommonDialog currentDialog = fragment.dialog;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        } else {
            shownDialog = currentDialog;
        }
        shownDialog.show();
    }

    public MassiveDialDeviceClickListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
