/*
 * Click handler that toggles Monday in the reminder's repeat days. It keeps the activity's
 * mondaySelected flag, the presenter's Monday value and the Monday label's background in step.
 */
package app.ui.remind;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class MondayRepeatClickListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    /**
     * Background shown while Monday is selected; the unselected look comes from a fixed mipmap
     * resource instead.
     */
    public final Drawable selectedDrawable;

    public MondayRepeatClickListener(AddRemindActivity activity, Drawable selectedDrawable) {
        this.activity = activity;
        this.selectedDrawable = selectedDrawable;
    }

    @Override
    public final void onClick(View view) {
        AddRemindActivity activity = this.activity;
        Drawable selectedDrawable = this.selectedDrawable;
        // The flag still holds the state before this tap. True turns Monday off with 0 and the
        // unselected background; false turns it on with 1.
        if (activity.mondaySelected) {
            activity.getPresenter().setRepeatMon(0);
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_mon))
                    .setBackgroundResource(R.mipmap.reminder_custom_unselect);
        } else {
            activity.getPresenter().setRepeatMon(1);
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_reminder_add_repeat_mon)).setBackground(selectedDrawable);
        }
        // The flag flips after the update. For example, true leads to setRepeatMon(0) and the
        // unselected background, and then the flag becomes false.
        activity.mondaySelected ^= true;
    }
}
