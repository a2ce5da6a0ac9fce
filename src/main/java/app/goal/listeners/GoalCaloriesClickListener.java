/*
 * Opens the calories-goal picker on GoalActivity when the calories row is tapped. It builds the
 * option texts, finds the current goal among them and passes both to showOptionsPicker with
 * caloriesType, so GoalPickerSelectListener can route the choice back.
 */
package app.goal.listeners;

import android.view.View;

import app.helpers.AppHelpers;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoalCaloriesClickListener implements View.OnClickListener {
    public final GoalActivity activity;

    public GoalCaloriesClickListener(GoalActivity goalActivity) {
        this.activity = goalActivity;
    }

    @Override
    public final void onClick(View view) {
        GoalActivity goalActivity = this.activity;
        int constant = GoalActivity.constant;
        Intrinsics.checkNotNullParameter(goalActivity, "this$0");
        ArrayList<String> list = new ArrayList<>();
        // Options run from "50" to "5000" in steps of 50, which gives 100 entries; a goal of 2000
        // sits at index 39.
        for (int k = 1; k < 101; k++) {
            list.add(String.valueOf(k * 50));
        }
        GoalActivity goalActivity2 = this.activity;
        String stringResource = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.sport_detail_calories, "getContext().resources.getString(id)");
        int i = this.activity.caloriesType;
        // The float goal is truncated to int before the lookup, so 2000.0 matches "2000"; a goal
        // off the 50 grid gives -1.
        int index = list.indexOf(String.valueOf((int) this.activity.userInfo.getCaloriesGoal()));
        goalActivity2.showOptionsPicker(stringResource, i, list, null, null, index);
    }
}
