/*
 * Item-click handler for a massive-dial list that, unless a send is running, reuses the fragment's
 * shared dialog to confirm applying the tapped watch face. It checks only isSending, not the
 * connection or battery. It then sets a WatchFaceApplyListener for the clicked view, adapter and
 * position, colours the dialog and shows it.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialDialogListener implements BaseQuickAdapter.OnItemClickListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // While isSending is true only the dial_send_tip toast appears and the dialog keeps its
        // earlier listener.
        if (fragment.isSending) {
            String string = fragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            fragment.showToast(string);
            return;
        }
        CommonDialog listenerDialog = fragment.dialog;
        // An unset dialog field makes throwUninitializedPropertyAccessException throw, so the null
        // assignment after it never runs.
        if (listenerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            listenerDialog = null;
        }
        listenerDialog.setOnClickBottomListener(new WatchFaceApplyListener(fragment, view, baseQuickAdapter, i));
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

    public MassiveDialDialogListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
