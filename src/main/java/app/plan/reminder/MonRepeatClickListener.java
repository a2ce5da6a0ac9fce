/*
 * Handles taps on the Monday repeat label of the reminder form in InitializeRunningActivity,
 * flipping the activity's isMondaySelected flag and swapping the label's background so it shows
 * the new state.
 */
package app.plan.reminder;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.agps.ViewIds;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

public final class MonRepeatClickListener implements View.OnClickListener {
    public final InitializeRunningActivity activity;
    public final Drawable drawable;

    @Override
    public final void onClick(View view) {
        // A selected day is being cleared, so it gets the unselect image; an unselected one gets
        // the drawable given at construction.
        if (this.activity.isMondaySelected) {
            ((ThemeTextView) this.activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_mon)).setBackgroundResource(R.mipmap.reminder_custom_unselect);
        } else {
            ((ThemeTextView) this.activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_mon)).setBackground(this.drawable);
        }
        this.activity.isMondaySelected = !this.activity.isMondaySelected;
    }

    public MonRepeatClickListener(InitializeRunningActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
