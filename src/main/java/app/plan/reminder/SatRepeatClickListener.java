/*
 * Toggles Saturday in the reminder repeat choices: every click inverts InitializeRunningActivity's
 * isSaturdaySelected and restyles the Saturday label to match, using the unselect image for off
 * and the constructor's drawable for on.
 */
package app.plan.reminder;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.agps.ViewIds;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

public final class SatRepeatClickListener implements View.OnClickListener {
    public final InitializeRunningActivity activity;
    public final Drawable drawable;

    @Override
    public final void onClick(View view) {
        if (this.activity.isSaturdaySelected) {
            ((ThemeTextView) this.activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_sat)).setBackgroundResource(R.mipmap.reminder_custom_unselect);
        } else {
            ((ThemeTextView) this.activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_sat)).setBackground(this.drawable);
        }
        // The flag is inverted only after the background is set, so the check above sees the value
        // from before this click.
        this.activity.isSaturdaySelected = !this.activity.isSaturdaySelected;
    }

    public SatRepeatClickListener(InitializeRunningActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
