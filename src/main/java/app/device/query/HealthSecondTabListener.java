/*
 * Click handler that passes the fixed value 10 to HealthActivity.selectTab. The sibling tab
 * listeners pass 0, 2 and 9, so what each value selects is decided inside selectTab.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.function.settings.HealthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HealthSecondTabListener implements View.OnClickListener {
    public final HealthActivity activity;

    public HealthSecondTabListener(HealthActivity healthActivity) {
        this.activity = healthActivity;
    }

    @Override
    public final void onClick(View view) {
        HealthActivity healthActivity = this.activity;
        int state = HealthActivity.STATE;
        Intrinsics.checkNotNullParameter(healthActivity, "this$0");
        healthActivity.selectTab(10);
    }
}
