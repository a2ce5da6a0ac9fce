/*
 * Commits the distance goal chosen on its welcome page and moves to the next page. The fragment's
 * distance field, set by the wheel's select listener, is copied into UserInfo, saved through the
 * shared DeviceRepository, and only then does navigation happen.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsDistanceNextListener implements View.OnClickListener {
    public final GoalsDistanceFragment fragment;

    public GoalsDistanceNextListener(GoalsDistanceFragment goalsDistanceFragment) {
        this.fragment = goalsDistanceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsDistanceFragment goalsDistanceFragment = this.fragment;
        int requestCode = GoalsDistanceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsDistanceFragment, "this$0");
        // distance holds the float parsed from the last selected wheel entry, already expressed in
        // whichever unit list was showing.
        goalsDistanceFragment.userInfo.setDistanceGoal(goalsDistanceFragment.distance);
        UserInfo userInfo = goalsDistanceFragment.userInfo;
        DeviceRepository companion = DeviceRepository.getInstance();
        // Saved with saveUserInfo, as on the step and calorie pages.
        DeviceRepository.getInstance().saveUserInfo(userInfo);
        // Navigation comes after the save, so a failing save leaves the user here.
        goalsDistanceFragment.showWelecomNext();
    }
}
