/*
 * Opens MenstruationIntPregnancyActivity from the pregnancy goals settings screen when clicked,
 * using the startTo helper the activity inherits from BaseActivity.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.zennoVia.MenstruationIntPregnancyActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartMenstruationIntClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public StartMenstruationIntClickListener(PhysiologyGoalsSettingPregnancyActivity a) {
    activity = a;
  }

  @Override
  public final void onClick(View view) {
    BaseActivity instance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(instance, "this$0");
    // Only the target class is passed. This listener attaches no extras and does not finish the
    // current screen.
    instance.startTo(MenstruationIntPregnancyActivity.class);
  }
}
