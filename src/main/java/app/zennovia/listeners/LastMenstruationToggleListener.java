/*
 * Opens or collapses the last-menstruation row on the pregnancy settings screen each time the
 * listener's view is clicked. It flips the activity's lastMenstruationVisible flag and shows or
 * hides the row to match. It then swaps the icon between the down and up images and stores the new
 * flag under first_confinement_setting.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LastMenstruationToggleListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public LastMenstruationToggleListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    PhysiologyGoalsSettingPregnancyActivity activityInstance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");

    // The flag is flipped first, and every later step reads the new value. True means the row is
    // shown (0 is View.VISIBLE) with the down icon.
    activityInstance.lastMenstruationVisible = !activityInstance.lastMenstruationVisible;
    int iconRes = activityInstance.lastMenstruationVisible
      ? R.mipmap.women_down
      : R.mipmap.women_up;

    // The else branch uses 8, which is View.GONE, so a hidden row also gives up its layout space.
    if (activityInstance.lastMenstruationVisible) {
      ((RelativeLayout) activityInstance
        ._$_findCachedViewById(ViewIds.rl_reminder_set_pregnancy_lastmenstruation))
        .setVisibility(0);
    } else {
      ((RelativeLayout) activityInstance
        ._$_findCachedViewById(ViewIds.rl_reminder_set_pregnancy_lastmenstruation))
        .setVisibility(8);
    }

    ((ImageView) activityInstance.
      _$_findCachedViewById(ViewIds.tv_time_howlonglast2))
      .setImageResource(iconRes);

    boolean isVisible = activityInstance.lastMenstruationVisible;
    // Stored after the views change. The value is the new visibility itself: true right after the
    // row is opened, false after it is closed.
    PrefsHelper.INSTANCE.putValue("first_confinement_setting", isVisible);
  }
}
