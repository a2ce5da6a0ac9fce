/*
 * Applies the hour and minute chosen in the reminder-time picker to the pregnancy settings screen.
 * It acts only when the picker id it was built with still matches the activity's. It then parses
 * the chosen strings into the activity's end hour and minute, builds a zero-padded label and shows
 * it in the reminder-time text. It copies the label, hour and minute into the menstruation record
 * and saves it through the device repository. The views are refreshed afterwards only if
 * first_pregnancy_setting reads true, which is also its default when unset.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TimeOptionsSelectListener implements OnOptionsSelectListener {

  /**
   * The activity's pickerId at the moment the picker opened. It is compared with the activity's
   * current pickerId when a choice arrives.
   */
  public final int pickerId;

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  /**
   * The option strings shown on the hour wheel. Each selected item must parse as an int.
   */
  public final List hours;

  public final List minutes;

  public TimeOptionsSelectListener(int pickerId,
                                   PhysiologyGoalsSettingPregnancyActivity activity,
                                   List hours,
                                   List minutes) {
    this.pickerId = pickerId;
    this.activity = activity;
    this.hours = hours;
    this.minutes = minutes;
  }

  @Override
  public final void onOptionsSelect(int hoursIndex, int minutesIndex, int secondsIndex, View view) {
    int pickerId = this.pickerId;
    PhysiologyGoalsSettingPregnancyActivity activity = this.activity;
    List hours = this.hours;
    List minutes = this.minutes;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    // On a mismatch the selection is ignored entirely: nothing is parsed, shown or saved.
    if (pickerId == activity.pickerId) {
      Intrinsics.checkNotNull(hours);
      // The index comes from the picker wheel. An item that is not a decimal number would make
      // parseInt throw NumberFormatException.
      activity.pregnancyEndHour = Integer.parseInt((String) hours.get(hoursIndex));

      Intrinsics.checkNotNull(minutes);
      activity.pregnancyEndMinute = Integer.parseInt((String) minutes.get(minutesIndex));

      int hour = activity.pregnancyEndHour;
      int minute = activity.pregnancyEndMinute;

      // Zero-pad single-digit hour and minute in the reminder time label
      if (hour < 10 && minute < 10) {
        // Both values are below 10, for example 7 and 5. The builder starts with '0', so the text
        // reads "07 : 0" before the helper appends the minute and a ' ' character.
        activity.endTimeText =
          AppHelpers.appendIntCharAndGet(AppHelpers.newBuilderWithChar('0')
            .append(activity.pregnancyEndHour).append(" : 0"), activity.pregnancyEndMinute, ' ');
      } else if (hour >= 10 && minute < 10) {
        // Only the minute needs padding. For example, 14 and 5 give the prefix "14 : 0".
        activity.endTimeText =
          AppHelpers.appendIntCharAndGet(new StringBuilder()
            .append(activity.pregnancyEndHour).append(" : 0"), activity.pregnancyEndMinute, ' ');
      } else if (hour < 10 && minute >= 10) {
        // Only the hour needs padding. For example, 7 and 30 give the prefix "07 : ".
        activity.endTimeText =
          AppHelpers.appendIntCharAndGet(AppHelpers.newBuilderWithChar('0')
            .append(activity.pregnancyEndHour).append(" : "), activity.pregnancyEndMinute, ' ');
      } else {
        // Neither value needs padding. For example, 14 and 30 give the prefix "14 : " before the
        // minute.
        activity.endTimeText =
          AppHelpers.appendIntCharAndGet(new StringBuilder()
            .append(activity.pregnancyEndHour).append(" : "), activity.pregnancyEndMinute, ' ');
      }

      ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_time_remindertime))
        .setText(activity.endTimeText);
      // The label, hour and minute are copied together, so the saved record's text matches its
      // numbers.
      activity.menstruation.setPregnancyEndTime(activity.endTimeText);
      activity.menstruation.setPregnancyEndHour(activity.pregnancyEndHour);
      activity.menstruation.setPregnancyEndMinute(activity.pregnancyEndMinute);

      // Saved on every accepted selection, before the optional refresh below.
      DeviceRepository.getInstance().saveMenstruation(activity.menstruation);

      // The preference defaults to true, so with no stored value the views are refreshed as well.
      if (PrefsHelper.INSTANCE.getBoolean("first_pregnancy_setting", true)) {
        activity.refreshPregnancyViews();
      }
    }
  }
}
