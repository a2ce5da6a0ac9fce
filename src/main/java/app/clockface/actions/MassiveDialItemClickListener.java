/*
 * Item-click handler for a massive-dial list that, unless a send is running, reuses the fragment's
 * shared dialog to confirm sending a custom dial. No connection or battery check happens here. The
 * dialog gets a CustomDialSendListener for the clicked view, adapter and position, then is
 * coloured and shown.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A running send only shows the dial_send_tip toast and leaves the shared dialog
        // untouched.
        if (fragment.isSending) {
            String string = fragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            fragment.showToast(string);
            return;
        }
        CommonDialog listenerDialog = fragment.dialog;
        // If the dialog field was never set, throwUninitializedPropertyAccessException throws, so
        // the null assignment is not reached.
        if (listenerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            listenerDialog = null;
        }
        // Each click replaces the dialog's bottom listener, so the confirmation acts on the item
        // tapped last.
        listenerDialog.setOnClickBottomListener(new CustomDialSendListener(fragment, view, baseQuickAdapter, i));
        CommonDialog colorDialog = fragment.dialog;
        if (colorDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            colorDialog = null;
        }
        fragment.setDiologColor(colorDialog);
        CommonDialog shownDialog = fragment.dialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            shownDialog = null;
        }
        shownDialog.show();
    }

    public MassiveDialItemClickListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
