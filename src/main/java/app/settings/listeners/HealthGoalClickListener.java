/*
 * Click handler that sends the user from the health settings screen to the goal screen by calling
 * startTo on the stored activity; the view argument is ignored and no connection check is made.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;

public final class HealthGoalClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.startTo(GoalActivity.class);
    }

    public HealthGoalClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
