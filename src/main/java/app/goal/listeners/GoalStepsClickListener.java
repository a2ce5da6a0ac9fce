/*
 * Opens the step-goal picker on GoalActivity with 18 step options and preselects the stored goal.
 * Type 0 is the value GoalPickerSelectListener treats as steps.
 */
package app.goal.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.goal.GoalActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoalStepsClickListener implements View.OnClickListener {
    public final GoalActivity activity;

    public GoalStepsClickListener(GoalActivity goalActivity) {
        this.activity = goalActivity;
    }

    @Override
    public final void onClick(View view) {
        GoalActivity goalActivity = this.activity;
        int constant = GoalActivity.constant;
        Intrinsics.checkNotNullParameter(goalActivity, "this$0");
        ArrayList<String> str = new ArrayList<>();
        // Entries 2000 to 20000 in steps of 2000 fill indices 0 to 9, then 30000 to 100000 in
        // steps of 10000 fill indices 10 to 17. A goal of 10000 preselects index 4, and a goal off
        // these values gives -1.
        for (int j = 1; j < 11; j++) {
            str.add(String.valueOf(j * 2000));
        }
        for (int i = 3; i < 11; i++) {
            str.add(String.valueOf(i * 10000));
        }
        this.activity.showOptionsPicker(this.activity.stepsTitle, 0, str, null, null, str.indexOf(String.valueOf(this.activity.userInfo.getStepGoal())));
    }
}
