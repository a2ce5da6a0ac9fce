/*
 * Opens the distance-goal picker on GoalActivity with options in half steps. It preselects the
 * stored distance goal and tags the picker with distanceType so the selection listener updates the
 * distance.
 */
package app.goal.listeners;

import android.view.View;

import app.helpers.AppHelpers;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoalDistanceClickListener implements View.OnClickListener {
    public final GoalActivity activity;

    public GoalDistanceClickListener(GoalActivity goalActivity) {
        this.activity = goalActivity;
    }

    @Override
    public final void onClick(View view) {
        GoalActivity goalActivity = this.activity;
        int constant = GoalActivity.constant;
        Intrinsics.checkNotNullParameter(goalActivity, "this$0");
        ArrayList<String> sec = new ArrayList<>();
        // String.valueOf(double) yields "0.5", "1.0" and so on up to "30.0", which is 60 entries.
        for (int i = 1; i < 61; i++) {
            sec.add(String.valueOf(((double) i) * 0.5d));
        }
        GoalActivity goalActivity2 = this.activity;
        String stringResource = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.manage_distance, "getContext().resources.getString(id)");
        int i2 = this.activity.distanceType;
        // The match is by text, so the goal must print exactly as one entry: a goal of 5.0 prints
        // "5.0" and lands at index 9, and any other text gives -1.
        int index = sec.indexOf(String.valueOf(this.activity.userInfo.getDistanceGoal()));
        goalActivity2.showOptionsPicker(stringResource, i2, sec, null, null, index);
    }
}
