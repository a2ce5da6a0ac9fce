/*
 * Closes the motion settings screen on click by calling finish() on the activity passed in at
 * construction; the Kotlin null check first throws if that activity reference is null.
 */
package app.sport.action;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final MotionSettingsActivity activity;

    public BackClickListener(MotionSettingsActivity motionSettingsActivity) {
        this.activity = motionSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity motionSettingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(motionSettingsActivity, "this$0");
        motionSettingsActivity.finish();
    }
}
