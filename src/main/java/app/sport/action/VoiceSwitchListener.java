/*
 * Keeps the voice setting and the broadcast options row in step: each switch change saves
 * IS_VOICE_OPEN and shows or hides ll_motion_setting_broadcast on the activity given at
 * construction.
 */
package app.sport.action;

import android.widget.LinearLayout;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.suke.widget.SwitchButton;

import app.agps.ViewIds;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final MotionSettingsActivity activity;

    public VoiceSwitchListener(MotionSettingsActivity motionSettingsActivity) {
        this.activity = motionSettingsActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        MotionSettingsActivity motionSettingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(motionSettingsActivity, "this$0");
        PrefsHelper.INSTANCE.putValue("IS_VOICE_OPEN", z);
        // On shows the row (0, VISIBLE); off sets 8 (GONE), so the hidden row also gives up its
        // layout space.
        if (z) {
            ((LinearLayout) motionSettingsActivity._$_findCachedViewById(ViewIds.ll_motion_setting_broadcast)).setVisibility(0);
        } else {
            ((LinearLayout) motionSettingsActivity._$_findCachedViewById(ViewIds.ll_motion_setting_broadcast)).setVisibility(8);
        }
    }
}
