/*
 * Handles taps on the delete and edit buttons inside a custom dial row. Delete asks for
 * confirmation in a CommonDialog whose bottom buttons go to DialDeleteListener. Edit opens
 * CustomDialActivity with the row's dial id. Other child views are ignored.
 */
package app.clockdial.sync;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.ZdDialModel;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class DialCustomItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DialCustomActivity activity;

    public DialCustomItemClickListener(DialCustomActivity dialCustomActivity) {
        this.activity = dialCustomActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        DialCustomActivity activity = this.activity;
        List itemDialList = activity.itemDialList;
        // The row model is read from the activity's list before the view id is checked, so
        // position i2 must be in range for any child click, not only the two handled ones.
        ZdDialModel model = (ZdDialModel) itemDialList.get(i2);
        switch (view.getId()) {
            case R.id.tv_dial_bg_custom_item_delete: {
                // DialDeleteListener gets this Kotlin holder itself, which already references the
                // dialog by the time a button is tapped.
                ObjectRef dialogRef = new ObjectRef<>();
                OSportApplciation.Companion companion = OSportApplciation.Companion;
                String title = AppHelpers.getStringResource(companion, R.string.reminder, "getContext().resources.getString(id)");
                String message = companion.getContext().getResources().getString(R.string.delete_watchface_tip);
                CommonDialog dialog = activity.getDialog(activity, title, message);
                dialogRef.element = dialog;
                // The dialog colours are set before the listener is attached and the dialog shown.
                activity.setDiologColor(dialog);
                ((CommonDialog) dialogRef.element).setOnClickBottomListener(new DialDeleteListener(dialogRef, activity, model));
                ((CommonDialog) dialogRef.element).show();
                break;
            }
            case R.id.tv_dial_bg_custom_item_edit: {
                Intent intent;
                if (activity.getDialConfig().getDialMode() == 0) {
                    intent = new Intent(activity, CustomDialActivity.class);
                } else {
                    intent = new Intent(activity, CustomDialActivity.class);
                }
                // The designer receives the dial to edit under the "dial_design_dial_id" extra,
                // while DialCustomClickListener opens the same screen with none.
                intent.putExtra("dial_design_dial_id", model.getDialId());
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
