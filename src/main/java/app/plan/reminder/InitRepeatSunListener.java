/*
 * Click listener that toggles the Sunday repeat choice on the initialize-running activity,
 * switching the Sunday label's background between the unselect mipmap and a given drawable.
 */
package app.plan.reminder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class InitRepeatSunListener implements View.OnClickListener {
    public final InitializeRunningActivity activity;
    /**
     * Background for the selected state; the same instance is applied on every click that selects
     * Sunday.
     */
    public final Drawable drawable;

    @Override
    public final void onClick(View view) {
        // The flag is read before it flips: selected goes back to the unselect mipmap, unselected
        // takes the drawable.
        if (activity.isSundaySelected) {
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_sun))
                    .setBackgroundResource(R.mipmap.reminder_custom_unselect);
        } else {
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_sun)).setBackground(drawable);
        }
        // XOR with true negates the flag, so repeated clicks alternate.
        activity.isSundaySelected ^= true;
    }

    public InitRepeatSunListener(InitializeRunningActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
