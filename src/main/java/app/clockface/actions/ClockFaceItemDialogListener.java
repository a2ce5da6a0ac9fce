/*
 * Runs the same dialog flow as the download variant for a dial-item child tap in
 * ClockFaceFragment, but installs CustomClockDialListener as the bottom-button handler. It has no
 * connection check and no exception catch. A tap during a send shows the send tip; otherwise the
 * fragment's shared dialog gets the handler for the tapped position, is styled and is shown.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceItemDialogListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ClockFaceFragment fragment;

    public ClockFaceItemDialogListener(ClockFaceFragment clockFaceFragment) {
        this.fragment = clockFaceFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ClockFaceFragment clockFaceFragment = this.fragment;
        int i2 = ClockFaceFragment.TAG;
        Intrinsics.checkNotNullParameter(clockFaceFragment, "this$0");
        if (clockFaceFragment.isSending) {
            String string = clockFaceFragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            clockFaceFragment.showToast(string);
            return;
        }
        // An unset dialog field throws here, and nothing in this method catches it.
        CommonDialog commonDialog = clockFaceFragment.dialog;
        if (commonDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // The argument order differs from DialDownloadListener: view and adapter come before the
        // position.
        commonDialog.setOnClickBottomListener(new CustomClockDialListener(clockFaceFragment, view, baseQuickAdapter, i));
        CommonDialog commonDialog2 = clockFaceFragment.dialog;
        if (commonDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        clockFaceFragment.setDiologColor(commonDialog2);
        CommonDialog commonDialog3 = clockFaceFragment.dialog;
        if (commonDialog3 != null) {
            commonDialog3.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}
