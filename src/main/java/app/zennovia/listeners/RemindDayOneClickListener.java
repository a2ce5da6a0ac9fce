/*
 * Handles picking the reminder option stored as 1 on the pregnancy reminder screen. It saves that
 * value under PREGNANCY_REMIND_TIME_DAY, moves the check icon, posts MessageEvent(8) and closes
 * the screen.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;

import app.agps.ViewIds;
import app.event.MessageEvent;
import app.util.PrefsHelper;

public final class RemindDayOneClickListener implements View.OnClickListener {
    public final PregnancyRemindActivity remindActivity;

    public RemindDayOneClickListener(PregnancyRemindActivity pregnancyRemindActivity) {
        this.remindActivity = pregnancyRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PregnancyRemindActivity pregnancyRemindActivity = this.remindActivity;
        // The icon shown is the iv_select_ one above the stored value, so 1 shows iv_select_2 (0
        // is View.VISIBLE). The other three get 8, View.GONE, and iv_select_4 stays hidden.
        PrefsHelper.INSTANCE.putValue("PREGNANCY_REMIND_TIME_DAY", 1);
        ((ImageView) pregnancyRemindActivity._$_findCachedViewById(ViewIds.iv_select_1)).setVisibility(8);
        ((ImageView) pregnancyRemindActivity._$_findCachedViewById(ViewIds.iv_select_2)).setVisibility(0);
        ((ImageView) pregnancyRemindActivity._$_findCachedViewById(ViewIds.iv_select_3)).setVisibility(8);
        ((ImageView) pregnancyRemindActivity._$_findCachedViewById(ViewIds.iv_select_4)).setVisibility(8);
        // The event is posted before finish(), while this screen still exists.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(8));
        pregnancyRemindActivity.finish();
    }
}
