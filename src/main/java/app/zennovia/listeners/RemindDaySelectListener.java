/*
 * Handles the choice of the fourth reminder option on the pregnancy reminder screen. It stores 7
 * under PREGNANCY_REMIND_TIME_DAY and shows only the fourth check icon. It then posts a
 * MessageEvent carrying 8 on the default EventBus and closes the screen.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;

import app.agps.ViewIds;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class RemindDaySelectListener implements View.OnClickListener {

  public final PregnancyRemindActivity activity;

  public RemindDaySelectListener(PregnancyRemindActivity act) {
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    PregnancyRemindActivity activityInstance = activity;
    int reqCode = PregnancyRemindActivity.requestCode;
    Intrinsics.checkNotNullParameter(activityInstance, "this$0");

    // The value is stored before the icons change. The four check icons act as a single choice:
    // three are hidden (8, View.GONE) and only the fourth is shown (0, View.VISIBLE).
    PrefsHelper.INSTANCE.putValue("PREGNANCY_REMIND_TIME_DAY", 7);

    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select_1)).setVisibility(8);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select_2)).setVisibility(8);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select_3)).setVisibility(8);
    ((ImageView) activityInstance._$_findCachedViewById(ViewIds.iv_select_4)).setVisibility(0);

    EventBus.getDefault().post(new MessageEvent(8));
    // The event is posted before finish(), so subscribers learn of the new choice as this screen
    // closes.
    activityInstance.finish();
  }
}
