/*
 * Opens the blood-pressure grade dialog on click. It inflates the layout and wires the radio group
 * to GradeCheckedListener, so a checked grade sets the activity's pressure fields. The negative
 * button only dismisses, and the positive button goes to CalibrationConfirmListener, which saves
 * those fields. When the activity's theme has a global text colour, the dialog's views are
 * recoloured from the theme before the dialog is shown.
 */
package app.calibration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.util.AppHelper;

public final class CalibrationGradeDialogListener implements View.OnClickListener {
    public final CalibrationActivity activity;

    public CalibrationGradeDialogListener(CalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is created first so both button listeners can hold a reference to it and
        // dismiss it later.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the view gets no layout params from a container; setView
        // attaches it to the dialog afterwards.
        View dialogView = inflater.inflate(R.layout.dialog_caliration_grade, null);
        ((RadioGroup) dialogView.findViewById(R.id.rg_grade)).setOnCheckedChangeListener(new GradeCheckedListener(activity));
        dialogView.findViewById(R.id.negtive).setOnClickListener(new DialogCancelListener(dialog));
        dialogView.findViewById(R.id.positive).setOnClickListener(new CalibrationConfirmListener(dialog, activity));
        DataColorBean themeColor = activity.getThemeColor();
        // Apply theme colours only when the theme defines a text colour
        if ((themeColor != null ? themeColor.getGlobalTextColor() : null) != null) {
            // Each found view is cast to a fixed type, so every id must name a view of that type
            // in this layout, or a ClassCastException is thrown.
            RelativeLayout root = (RelativeLayout) dialogView.findViewById(ViewIds.rl_caliration);
            AppHelper.Companion helper = AppHelper.Companion;
            // getThemeColor is fetched again for every view, and each result is null-checked on
            // its own.
            DataColorBean rootColor = activity.getThemeColor();
            root.setBackgroundColor(helper.parseColorOrDefault(rootColor != null ? rootColor.getNavBackColor() : null));
            LinearLayout gradeBackground = (LinearLayout) dialogView.findViewById(ViewIds.ll_calibration_grade_bgk);
            DataColorBean gradeBackgroundColor = activity.getThemeColor();
            gradeBackground.setBackgroundColor(helper.parseColorOrDefault(gradeBackgroundColor != null ? gradeBackgroundColor.getNavBackColor() : null));
            ThemeTextView gradeTitle = (ThemeTextView) dialogView.findViewById(ViewIds.tv_caliration_grade);
            DataColorBean gradeTitleColor = activity.getThemeColor();
            gradeTitle.setTextColor(helper.parseColorOrDefault(gradeTitleColor != null ? gradeTitleColor.getGlobalTextColor() : null));
            RadioButton grade1 = (RadioButton) dialogView.findViewById(ViewIds.rbtn_grade1);
            DataColorBean grade1Color = activity.getThemeColor();
            grade1.setTextColor(helper.parseColorOrDefault(grade1Color != null ? grade1Color.getGlobalTextColor() : null));
            RadioButton grade2 = (RadioButton) dialogView.findViewById(ViewIds.rbtn_grade2);
            DataColorBean grade2Color = activity.getThemeColor();
            grade2.setTextColor(helper.parseColorOrDefault(grade2Color != null ? grade2Color.getGlobalTextColor() : null));
            RadioButton grade3 = (RadioButton) dialogView.findViewById(ViewIds.rbtn_grade3);
            DataColorBean grade3Color = activity.getThemeColor();
            grade3.setTextColor(helper.parseColorOrDefault(grade3Color != null ? grade3Color.getGlobalTextColor() : null));
            RadioButton grade4 = (RadioButton) dialogView.findViewById(ViewIds.rbtn_grade4);
            DataColorBean grade4Color = activity.getThemeColor();
            grade4.setTextColor(helper.parseColorOrDefault(grade4Color != null ? grade4Color.getGlobalTextColor() : null));
            RadioButton grade5 = (RadioButton) dialogView.findViewById(ViewIds.rbtn_grade5);
            DataColorBean grade5Color = activity.getThemeColor();
            grade5.setTextColor(helper.parseColorOrDefault(grade5Color != null ? grade5Color.getGlobalTextColor() : null));
            // The negative button gets both the text colour and the nav background, while the
            // positive button further down only gets the background.
            int negativeId = ViewIds.negtive;
            ThemeTextView negativeText = (ThemeTextView) dialogView.findViewById(negativeId);
            DataColorBean negativeTextColor = activity.getThemeColor();
            negativeText.setTextColor(helper.parseColorOrDefault(negativeTextColor != null ? negativeTextColor.getGlobalTextColor() : null));
            ThemeTextView negativeBackground = (ThemeTextView) dialogView.findViewById(negativeId);
            DataColorBean negativeBackgroundColor = activity.getThemeColor();
            negativeBackground.setBackgroundColor(helper.parseColorOrDefault(negativeBackgroundColor != null ? negativeBackgroundColor.getNavBackColor() : null));
            ThemeTextView positiveBackground = (ThemeTextView) dialogView.findViewById(ViewIds.positive);
            DataColorBean positiveBackgroundColor = activity.getThemeColor();
            positiveBackground.setBackgroundColor(helper.parseColorOrDefault(positiveBackgroundColor != null ? positiveBackgroundColor.getNavBackColor() : null));
        }
        // The view is set only after all theming, so the dialog first appears already coloured.
        dialog.setView(dialogView);
        dialog.show();
    }
}
