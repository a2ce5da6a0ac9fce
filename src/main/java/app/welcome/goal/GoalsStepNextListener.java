/*
 * Commits the step goal chosen on its welcome page and moves to the next page. The fragment's
 * stepGoal is copied into UserInfo, saved through the shared DeviceRepository, and only then does
 * navigation happen.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsStepNextListener implements View.OnClickListener {
    public final GoalsStepFragment fragment;

    public GoalsStepNextListener(GoalsStepFragment goalsStepFragment) {
        this.fragment = goalsStepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsStepFragment goalsStepFragment = this.fragment;
        int requestCode = GoalsStepFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsStepFragment, "this$0");
        // The copy comes before the save so that the repository stores the new goal rather than
        // the old one.
        goalsStepFragment.userInfo.setStepGoal(goalsStepFragment.stepGoal);
        UserInfo userInfo = goalsStepFragment.userInfo;
        DeviceRepository companion = DeviceRepository.getInstance();
        DeviceRepository.getInstance().saveUserInfo(userInfo);
        // Navigation runs after saveUserInfo returns, so a failure while saving leaves the user
        // here.
        goalsStepFragment.showWelecomNext();
    }
}
