package app.calibration.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Only dismisses the dialog it was built with; used for the negative button.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
