/*
 * Click handler for the Tuesday button in a reminder's repeat-day picker on the running setup
 * screen. Each click toggles the activity's isTuesdaySelected flag and shows the matching
 * background. A selected day gets the drawable passed in at construction; an unselected day gets
 * the unselect mipmap.
 */
package app.plan.reminder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class ReminderRepeatClickListener implements View.OnClickListener {

    public final InitializeRunningActivity activity;
    public final Drawable drawableSelect;

    public ReminderRepeatClickListener(InitializeRunningActivity initializeRunningActivity, Drawable drawable) {
        this.activity = initializeRunningActivity;
        this.drawableSelect = drawable;
    }

    @Override
    public final void onClick(View it) {
        InitializeRunningActivity activity = this.activity;
        Drawable drawableSelect = this.drawableSelect;
        int i = InitializeRunningActivity.classId;
        // The flag still holds the state from before this click. If Tuesday was selected, the
        // unselected image is shown; otherwise the given drawable marks it as selected.
        if (activity.isTuesdaySelected) {
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_tue)).setBackgroundResource(R.mipmap.reminder_custom_unselect);
        } else {
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_tue)).setBackground(drawableSelect);
        }
        // The flag is flipped only after the background is set, because the check above must read
        // the old value.
        activity.isTuesdaySelected = !activity.isTuesdaySelected;
    }
}
