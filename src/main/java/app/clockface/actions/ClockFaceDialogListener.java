/*
 * Item-click handler for a clock-face list that asks for confirmation before pushing a watch face.
 * Unless a send is running, it builds a reminder dialog with cancel and OK buttons and applies the
 * fragment's dialog colours. It then gives the dialog, clicked view, adapter and position to a
 * WatchFaceDownloadListener, which acts on the user's choice.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.util.ShareUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ClockFaceDialogListener implements BaseQuickAdapter.OnItemClickListener {
    public final ClockFaceFragment clockFaceFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ClockFaceFragment fragment = clockFaceFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // While isSending is true no dialog is built, so this click cannot request a second
        // transfer.
        if (fragment.isSending) {
            String string = fragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            fragment.showToast(string);
            return;
        }
        // The ObjectRef lets WatchFaceDownloadListener reach the same dialog instance that is
        // configured and shown here.
        ObjectRef objectRef = new ObjectRef();
        ShareUtils.Companion companion = ShareUtils.Companion;
        objectRef.element = fragment.getDialog(companion.getContext2(), companion.getString2(R.string.reminder), companion.getString2(R.string.push_watchface_pop_message)).setNegtiveText(companion.getString2(R.string.picture_cancel)).setPositiveText(companion.getString2(R.string.ok));
        fragment.setDiologColor((CommonDialog) objectRef.element);
        ((CommonDialog) objectRef.element).setOnClickBottomListener(new WatchFaceDownloadListener(objectRef, fragment, view, baseQuickAdapter, i));
        ((CommonDialog) objectRef.element).show();
    }

    public ClockFaceDialogListener(ClockFaceFragment clockFaceFragment) {
        this.clockFaceFragment = clockFaceFragment;
    }
}
