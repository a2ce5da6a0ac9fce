/*
 * Puts the pregnancy settings screen into the state where STATION_PERIOD is true, the reverse of
 * PeriodStationOffClickListener. It stores the flag, disables the pregnancy end text and shows the
 * opposite pair of selection icons. It then lets the activity reset its period views, enables the
 * last-menstruation and due-date texts again, and sets the end text to the reminder-none string.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodStationOnClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public PeriodStationOnClickListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    PhysiologyGoalsSettingPregnancyActivity activityInstance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");

    // Stored before the views change, as in the off listener, so both listeners leave the
    // preference and the icons in agreement.
    PrefsHelper.INSTANCE.putValue("STATION_PERIOD", true);
    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_end))
      .setEnabled(false);

    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select))
      .setVisibility(8);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select2))
      .setVisibility(0);

    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_noselect2))
      .setVisibility(8);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_noselect))
      .setVisibility(0);

    // Runs after the icon swap and before the two texts are enabled. Any text this call sets on
    // those views is kept, because the next lines change only their enabled state.
    activityInstance.resetPeriodViews();

    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_lastmenstruation))
      .setEnabled(true);

    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_dueDate))
      .setEnabled(true);

    // The end text is set last, after resetPeriodViews, so that call cannot overwrite it.
    AppHelpers.setStringResourceText(OSportApplciation.Companion,
      R.string.zennoVia_reminderNone,
      "getContext().resources.getString(id)",
      (ThemeTextView) activityInstance
        ._$_findCachedViewById(ViewIds.tv_time_pregnancy_end));
  }
}
