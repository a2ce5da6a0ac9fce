/*
 * Opens PregnancyRemindActivity from the pregnancy goals settings screen when clicked, using the
 * startTo helper the activity inherits from BaseActivity.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartPregnancyRemindClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public StartPregnancyRemindClickListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    BaseActivity instance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(instance, "this$0");
    // Only the target class is passed. No extras are attached, and this listener leaves the
    // settings screen open.
    instance.startTo(PregnancyRemindActivity.class);
  }
}
