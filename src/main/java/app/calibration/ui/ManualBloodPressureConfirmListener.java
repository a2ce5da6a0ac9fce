/*
 * Handles the manual blood-pressure dialog's confirm button: it closes the dialog, then reads the
 * systolic and diastolic fields. Only when both are non-empty and parse as ints are they stored in
 * the activity, written to the user as "sbp/dbp", saved through the repository and reported with
 * onBloodPressureSet. Otherwise a toast is shown.
 */
package app.calibration.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;

public final class ManualBloodPressureConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText sbpInput;
    public final EditText dbpInput;
    public final CalibrationActivity activity;

    public ManualBloodPressureConfirmListener(AlertDialog dialog, EditText sbpInput, EditText dbpInput, CalibrationActivity activity) {
        this.dialog = dialog;
        this.sbpInput = sbpInput;
        this.dbpInput = dbpInput;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before validation, so after bad input the toast appears with the
        // dialog already gone.
        dialog.dismiss();
        CharSequence sbpText = sbpInput.getText();
        if (sbpText != null && sbpText.length() != 0) {
            CharSequence dbpText = dbpInput.getText();
            if (dbpText != null && dbpText.length() != 0) {
                // Text parseInt refuses, such as "12a" or a value beyond the int range, gets the
                // same toast as an empty field. No range check is made on the numbers.
                int systolic;
                int diastolic;
                try {
                    // Text with spaces such as " 95" also fails here, since parseInt does not
                    // trim.
                    systolic = Integer.parseInt(sbpInput.getText().toString());
                    diastolic = Integer.parseInt(dbpInput.getText().toString());
                } catch (NumberFormatException e) {
                    activity.showToast(R.string.cant_null);
                    return;
                }
                // The fields are assigned only after both parses succeed, so a failed diastolic
                // parse leaves the previous pair intact.
                activity.systolicPressure = systolic;
                activity.diastolicPressure = diastolic;
                activity.userInfo.setBloodPressure(activity.systolicPressure + "/" + activity.diastolicPressure);
                DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
                activity.onBloodPressureSet();
                return;
            }
        }
        // Either field is empty
        activity.showToast(R.string.cant_null);
    }
}
