/*
 * Commits the sleep goal, converting the two selected values to a total in minutes, saving it and
 * moving to the next welcome page. Both values are parsed from strings, so they must hold whole
 * numbers.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsSleepNextListener implements View.OnClickListener {
    public final GoalsSleepFragment fragment;

    public GoalsSleepNextListener(GoalsSleepFragment goalsSleepFragment) {
        this.fragment = goalsSleepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsSleepFragment goalsSleepFragment = this.fragment;
        int requestCode = GoalsSleepFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsSleepFragment, "this$0");
        // The total is in minutes: the first value counts hours and the second counts minutes. For
        // example, "7" and "30" give 7 * 60 + 30 = 450. A null or non-numeric string throws
        // NumberFormatException before anything is saved.
        goalsSleepFragment.sleepGoal = (Integer.parseInt(goalsSleepFragment.firstSleepValue) * 60) + Integer.parseInt(goalsSleepFragment.secondSleepValue);
        goalsSleepFragment.userInfo.setSleepGoal(goalsSleepFragment.sleepGoal);
        UserInfo userInfo = goalsSleepFragment.userInfo;
        DeviceRepository companion = DeviceRepository.getInstance();
        // Unlike the other goal pages, this one saves through saveUserInfoAndNotify, passing
        // false; the repository decides what that flag does.
        DeviceRepository.getInstance().saveUserInfoAndNotify(userInfo, false);
        // Navigation follows the save, so a parse or save failure keeps the user on this page.
        goalsSleepFragment.showWelecomNext();
    }
}
