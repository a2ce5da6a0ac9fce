/*
 * Commits the calorie goal chosen on its welcome page and moves to the next page. The fragment's
 * current value is copied into its UserInfo, saved through the shared DeviceRepository, and only
 * then does navigation happen.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment;

import app.device.DeviceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsCaloriesNextListener implements View.OnClickListener {
    public final GoalsCaloricesFragment fragment;

    public GoalsCaloriesNextListener(GoalsCaloricesFragment goalsCaloricesFragment) {
        this.fragment = goalsCaloricesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsCaloricesFragment goalsCaloricesFragment = this.fragment;
        int requestCode = GoalsCaloricesFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsCaloricesFragment, "this$0");
        // The value is copied into UserInfo first, so the save below stores the newly chosen goal.
        goalsCaloricesFragment.userInfo.setCaloriesGoal(goalsCaloricesFragment.caloriesGoal);
        UserInfo userInfo = goalsCaloricesFragment.userInfo;
        DeviceRepository companion = DeviceRepository.getInstance();
        // This page uses saveUserInfo, whereas the sleep page uses saveUserInfoAndNotify.
        DeviceRepository.getInstance().saveUserInfo(userInfo);
        // Navigation runs only after the save returns, so an exception while saving keeps the user
        // on this page.
        goalsCaloricesFragment.showWelecomNext();
    }
}
