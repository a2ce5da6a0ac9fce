/*
 * Opens the sleep-goal picker on GoalActivity with hour options 1 to 12. It preselects the stored
 * goal and tags the picker with sleepType for GoalPickerSelectListener.
 */
package app.goal.listeners;

import android.view.View;

import app.helpers.AppHelpers;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoalSleepClickListener implements View.OnClickListener {
    public final GoalActivity activity;

    public GoalSleepClickListener(GoalActivity goalActivity) {
        this.activity = goalActivity;
    }

    @Override
    public final void onClick(View it) {
        GoalActivity goalActivity = this.activity;
        int constant = GoalActivity.constant;
        Intrinsics.checkNotNullParameter(goalActivity, "this$0");
        ArrayList<String> sec = new ArrayList<>();
        // There are twelve entries, "1" to "12", and index i-1 holds i hours.
        for (int i = 1; i < 13; i++) {
            sec.add(String.valueOf(i));
        }
        GoalActivity goalActivity2 = this.activity;
        String stringResource = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.manage_sleep, "getContext().resources.getString(id)");
        int i2 = this.activity.sleepType;
        // the sleep goal is stored in minutes, the picker shows hours
        int index = sec.indexOf(String.valueOf(this.activity.userInfo.getSleepGoal() / 60));
        // Integer division truncates, so 450 minutes becomes 7 and preselects index 6; a goal
        // under 60 minutes or over 12 hours finds no entry and gives -1.
        goalActivity2.showOptionsPicker(stringResource, i2, sec, null, null, index);
    }
}
