/*
 * Handles the grade dialog's confirm button: it closes the dialog, writes the activity's systolic
 * and diastolic fields to the user as "sbp/dbp", logs both, saves the user through the repository
 * and then calls onBloodPressureSet. The pressure values come from the activity's fields, which
 * GradeCheckedListener fills while the dialog is open.
 */
package app.calibration.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dradanor.orunningplus.function.ecg.CalibrationActivity;

import app.device.DeviceRepository;
import app.util.AppLogger;

public final class CalibrationConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CalibrationActivity activity;

    public CalibrationConfirmListener(AlertDialog dialog, CalibrationActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // With grade 3 checked this stores "120/80". If no grade was checked, whatever values the
        // activity already held are stored.
        activity.userInfo.setBloodPressure(activity.systolicPressure + "/" + activity.diastolicPressure);
        AppLogger.Logger logger = AppLogger.Logger;
        logger.log("sbp " + activity.systolicPressure + " dbp" + activity.diastolicPressure);
        logger.log("user " + activity.userInfo + ' ');
        // Persist the user with the chosen blood pressure
        DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
        activity.onBloodPressureSet();
    }
}
