/*
 * Shows a ready CommonDialog on click, after the activity has applied its dialog colors to it.
 */
package app.dial.custom2;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.view.CommonDialog;

public final class DialogShowClickListener implements View.OnClickListener {
    public final CustomDialActivity activity;
    public final CommonDialog dialog;

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        CommonDialog commonDialog = this.dialog;
        // Colors are set before show so the dialog is already styled when it first appears.
        baseActivity.setDiologColor(commonDialog);
        commonDialog.show();
    }

    public DialogShowClickListener(CustomDialActivity customDialActivity, CommonDialog commonDialog) {
        this.activity = customDialActivity;
        this.dialog = commonDialog;
    }
}
