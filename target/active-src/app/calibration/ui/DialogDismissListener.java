package app.calibration.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Behaves exactly like DialogCancelListener and only dismisses its dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
