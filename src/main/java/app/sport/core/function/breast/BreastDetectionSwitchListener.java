/*
 * Reacts to the reminder switch on the detection screen. The checked state is copied to the
 * activity's enabled flag and to its reminder object, and the settings block below the switch is
 * shown or hidden to match.
 */
package app.sport.core.function.breast;

import android.widget.LinearLayout;

import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.suke.widget.SwitchButton;

import app.agps.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BreastDetectionSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final BreastDetectionActivity activity;

    public BreastDetectionSwitchListener(BreastDetectionActivity breastDetectionActivity) {
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        BreastDetectionActivity breastDetectionActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(breastDetectionActivity, "this$0");
        breastDetectionActivity.enabled = isChecked;
        breastDetectionActivity.reminder.setOpen(isChecked);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so switching off removes the settings
        // block from the layout instead of leaving an empty gap.
        if (isChecked) {
            ((LinearLayout) breastDetectionActivity._$_findCachedViewById(ViewIds.ll_breast_detection_setting_layout)).setVisibility(0);
        } else {
            ((LinearLayout) breastDetectionActivity._$_findCachedViewById(ViewIds.ll_breast_detection_setting_layout)).setVisibility(8);
        }
    }
}
