/*
 * Reacts when the pregnancy switch is turned on or off. Both branches store
 * first_pregnancy_setting with the switch state and mark the activity's menstruation record open
 * or closed. Both also write 2 under MENSTRUAL_CYCLE_SETTING, send event_change_pregnancy on the
 * default EventBus, and save the record through the device repository. Only the on branch also
 * refreshes the pregnancy views.
 */
package app.zennovia.listeners;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.suke.widget.SwitchButton;

import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PregnancySwitchChangeListener implements SwitchButton.OnCheckedChangeListener {

  public final PhysiologyGoalsSettingPregnancyActivity activity;

  public PregnancySwitchChangeListener(PhysiologyGoalsSettingPregnancyActivity a) {
    activity = a;
  }

  @Override
  public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
    PhysiologyGoalsSettingPregnancyActivity instance = activity;
    int reqCode = PhysiologyGoalsSettingPregnancyActivity.requestCode;
    Intrinsics.checkNotNullParameter(instance, "this$0");

    // isChecked is the switch's new state: true right after the user turns it on.
    if (isChecked) {
      PrefsHelper.INSTANCE.putValue("first_pregnancy_setting", true);
      instance.menstruation.setOpen(true);
      PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 2);
      EventBus.getDefault().post(new MessageEvent("event_change_pregnancy"));
      // The views are refreshed before the save, from the in-memory record. The save then stores
      // that same record object.
      instance.refreshPregnancyViews();
      DeviceRepository.getInstance().saveMenstruation(instance.menstruation);
    } else {
      PrefsHelper.INSTANCE.putValue("first_pregnancy_setting", false);
      instance.menstruation.setOpen(false);
      PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 2);
      // The off branch sends the event through a helper instead of posting a MessageEvent
      // directly, and it skips the view refresh.
      AppHelpers.postStringEvent("event_change_pregnancy", EventBus.getDefault());
      DeviceRepository.getInstance().saveMenstruation(instance.menstruation);
    }
  }
}
