/*
 * Maps each of the five grade radio buttons to a fixed systolic/diastolic pair and writes it into
 * the activity's pressure fields, which CalibrationConfirmListener later saves.
 */
package app.calibration.ui;

import android.widget.RadioGroup;

import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.reflexactive.R;

public final class GradeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CalibrationActivity activity;

    public GradeCheckedListener(CalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i10) {
        // Preset systolic/diastolic values for each grade
        switch (i10) {
            case R.id.rbtn_grade1:
                activity.systolicPressure = 90;
                activity.diastolicPressure = 70;
                break;
            case R.id.rbtn_grade2:
                activity.systolicPressure = 100;
                activity.diastolicPressure = 80;
                break;
            case R.id.rbtn_grade3:
                activity.systolicPressure = 120;
                activity.diastolicPressure = 80;
                break;
            case R.id.rbtn_grade4:
                activity.systolicPressure = 130;
                activity.diastolicPressure = 90;
                break;
            case R.id.rbtn_grade5:
                activity.systolicPressure = 140;
                activity.diastolicPressure = 100;
                break;
            default:
                break;
        }
    }
}
