/*
 * Opens a date picker for the pregnancy due date. On each click it reads the saved due date from
 * the activity's menstruation record and limits the choice to the span from now to one year ahead.
 * It styles the picker with the activity's colors and strings and hands the chosen date to a
 * DueDateSelectListener built around the same activity.
 */
package app.zennovia.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DueDatePickerClickListener implements View.OnClickListener {

  /**
   * The screen whose menstruation record, colors and window the picker uses. It is set once, in
   * the constructor.
   */
  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public DueDatePickerClickListener(PhysiologyGoalsSettingPregnancyActivity a) {
    activity = a;
  }

  @Override
  public final void onClick(View view) {
    PhysiologyGoalsSettingPregnancyActivity instance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(instance, "this$0");

    Date dueDate = instance.menstruation.getPregnancyDueDate();
    // The lower bound is the moment of the click, so earlier days cannot be picked. The upper
    // bound below is that moment plus one calendar year: a click on day D allows dates up to the
    // same day one year later.
    Calendar minCal = Calendar.getInstance();
    minCal.setTime(new Date());
    Calendar maxCal = Calendar.getInstance();
    maxCal.add(Calendar.YEAR, 1);
    // With no saved date, selectedCal stays at now, which lies inside the min/max range.
    Calendar selectedCal = Calendar.getInstance();

    // Preselect the saved due date, if any
    if (dueDate != null) {
      selectedCal.setTime(dueDate);
    }

    // The picker attaches to the activity's content view instead of opening as a dialog (isDialog
    // false). Tapping outside it cancels it, and all six label strings are set empty.
    TimePickerBuilder builder =
      new TimePickerBuilder(instance, new DueDateSelectListener(instance))
        .setCancelText(instance.getString(R.string.button_cancel))
        .setSubmitText(instance.getString(R.string.ok)).setTitleSize(20)
        .setTitleText(instance.getString(R.string.zennoVia_setting_setDueDate))
        .setOutSideCancelable(true).isCyclic(false).setTitleColor(instance.titleColor)
        .setSubmitColor(instance.getIconColor()).setCancelColor(instance.getIconColor())
        .setTitleBgColor(instance.bgColor).setBgColor(instance.bgColor)
        .setDate(selectedCal)
        .setDecorView((ViewGroup) instance.getWindow().getDecorView()
          .findViewById(android.R.id.content))
        .setRangDate(minCal, maxCal)
        .setLabel("", "", "", "", "", "")
        .isCenterLabel(false).isDialog(false);
    // A new picker is built and shown on every click, after all options are set.
    builder.build().show();
  }
}
