/*
 * Handles the "7" option on the reminder-day screen. It stores 7 under "REMINDTIMEDAY", makes
 * iv_select_4 the only visible check image, posts MessageEvent(7) on the default EventBus and
 * closes the screen.
 */
package app.zennovia.listeners;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity;

import app.agps.ViewIds;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class SelectReminderDay7ClickListener implements View.OnClickListener {
    public final MessageRemindActivity activity;

    @Override
    public final void onClick(View view) {
        MessageRemindActivity activity = this.activity;
        int requestCode = MessageRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Value 7 pairs with iv_select_4, the fourth image, not a seventh. The other three images
        // are set to GONE so only one mark shows.
        PrefsHelper.INSTANCE.putValue("REMINDTIMEDAY", 7);
        ((ImageView) activity._$_findCachedViewById(ViewIds.iv_select_1)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.iv_select_2)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.iv_select_3)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.iv_select_4)).setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MessageEvent(7));
        // The screen closes only after the preference, the images and the event are done.
        activity.finish();
    }

    public SelectReminderDay7ClickListener(final MessageRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
