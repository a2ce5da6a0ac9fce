/*
 * Puts the pregnancy settings screen into the state where the STATION_PERIOD preference is false.
 * It stores that flag and enables the pregnancy end text. It swaps which pair of selection icons
 * is shown, then disables the last-menstruation and due-date texts and sets both to the
 * reminder-none string. Last, it fills the end text with the formatted due date from the device
 * repository. PeriodStationOnClickListener makes the opposite changes to the same views, so the
 * two listeners must keep that set of views in step.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import java.util.Date;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodStationOffClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public PeriodStationOffClickListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    PhysiologyGoalsSettingPregnancyActivity activityInstance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");

    // The preference is written before any view is touched. The lines below only bring the screen
    // in line with it.
    PrefsHelper.INSTANCE.putValue("STATION_PERIOD", false);
    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_end))
      .setEnabled(true);

    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select))
      .setVisibility(0);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select2))
      .setVisibility(8);

    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_noselect2))
      .setVisibility(0);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_noselect))
      .setVisibility(8);

    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_lastmenstruation))
      .setEnabled(false);

    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_lastmenstruation))
      .setText(OSportApplciation.getContext().getResources()
        .getString(R.string.zennoVia_reminderNone));

    ((ThemeTextView) activityInstance
      ._$_findCachedViewById(ViewIds.tv_time_pregnancy_dueDate))
      .setEnabled(false);

    // Has the same effect as the setText just above, applied to the due-date text through a helper
    // that takes the application companion and a string resource id.
    AppHelpers.setStringResourceText(OSportApplciation.Companion,
      R.string.zennoVia_reminderNone,
      "getContext().resources.getString(id)",
      (ThemeTextView) activityInstance
        ._$_findCachedViewById(ViewIds.tv_time_pregnancy_dueDate));

    // The due date is read from the repository's stored record, not from the activity's in-memory
    // menstruation field. Edits on this screen that have not been saved are therefore not shown.
    Date pregnancyEndTime = DeviceRepository.getInstance().getMenstruation()
      .getPregnancyDueDate();
    // With no saved due date, the end text keeps whatever it showed before. Otherwise it shows the
    // date formatted by the activity.
    if (pregnancyEndTime != null) {
      ((ThemeTextView) activityInstance
        ._$_findCachedViewById(ViewIds.tv_time_pregnancy_end))
        .setText(activityInstance.formatDate(pregnancyEndTime));
    }
  }
}
