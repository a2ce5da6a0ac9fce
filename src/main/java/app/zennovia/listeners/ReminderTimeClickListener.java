/*
 * Opens an hour and minute options picker for the pregnancy reminder time. On click it reloads the
 * saved end hour and minute from the device repository into the activity and preselects them in
 * the picker. It styles the picker with the activity's colors and labels, then passes it, with the
 * hour and minute lists, to AppHelpers.showOptionsPicker. The user's choice arrives in a
 * TimeOptionsSelectListener built with the activity's current pickerId and the same two lists.
 */
package app.zennovia.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReminderTimeClickListener implements View.OnClickListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public ReminderTimeClickListener(PhysiologyGoalsSettingPregnancyActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    PhysiologyGoalsSettingPregnancyActivity activityInstance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");

    // Reloading from the repository replaces any hour and minute the activity held but had not
    // saved, so the picker always starts from the stored values.
    activityInstance.pregnancyEndHour = DeviceRepository.getInstance().getMenstruation().getPregnancyEndHour();
    activityInstance.pregnancyEndMinute = DeviceRepository.getInstance().getMenstruation().getPregnancyEndMinute();

    String title = activityInstance.getString(R.string.menstruation_setting_remindertime);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menst\u2026ion_setting_remindertime)");

    // pickerId is captured now. TimeOptionsSelectListener later acts only if the activity's
    // pickerId still equals this value.
    int gear = activityInstance.pickerId;
    List<String> hourList = activityInstance.hours;
    List<String> minuteList = activityInstance.minutes;
    // setSelectOptions takes row indexes, so the stored hour and minute pick the matching rows
    // only if each list starts at 0 and steps by one. For example, stored hour 7 selects row 7.
    int selectedHour = activityInstance.pregnancyEndHour;
    int selectedMinute = activityInstance.pregnancyEndMinute;
    String hourStr = activityInstance.hourLabel;
    String minuteStr = activityInstance.minuteLabel;
    activityInstance.getString(R.string.time_unit_h);
    activityInstance.getString(R.string.minuteshort);

    OptionsPickerBuilder builder = new OptionsPickerBuilder(activityInstance,
        new TimeOptionsSelectListener(gear, activityInstance, hourList, minuteList))
      .setTitleColor(activityInstance.titleColor).setSubmitColor(activityInstance.getIconColor())
      .setCancelColor(activityInstance.getIconColor()).setTitleText(title)
      .setSubmitText(activityInstance.getString(R.string.ok))
      .setCancelText(activityInstance.getString(R.string.button_cancel))
      .setSelectOptions(selectedHour, selectedMinute).setLabels(hourStr, minuteStr, null)
      .isCenterLabel(true).setTextColorCenter(activityInstance.getIconColor())
      .setDecorView((ViewGroup) activityInstance.getWindow().getDecorView()
        .findViewById(android.R.id.content)).setTitleBgColor(activityInstance.bgColor);

    // The third list and the third label are null, so only two wheels, hours and minutes, are
    // given.
    AppHelpers.showOptionsPicker(builder, activityInstance.bgColor, hourList, minuteList, null);
  }
}
