/*
 * Closes the pregnancy goals settings screen when its view is clicked, by calling finish() on the
 * activity captured at construction.
 */
package app.zennovia.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public FinishActivityClickListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    Activity activityInstance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");
    // finish() schedules the close. This listener writes no preference or record first.
    activityInstance.finish();
  }
}
