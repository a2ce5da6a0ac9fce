/*
 * Click handler that makes sleep the one selected reminder type. It clears the other type
 * selections, shows the selected sleep icon, sets the activity's sleep flag and passes type code 6
 * to the presenter.
 */
package app.ui.remind;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class SleepTypeClickListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    public SleepTypeClickListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddRemindActivity activity = this.activity;
        // Only acts when sleep is not already selected, so a second tap changes nothing.
        if (!activity.sleepSelected) {
            activity.clearTypeSelection();
            ((ImageView) activity._$_findCachedViewById(ViewIds.img_add_reminders_sleep))
                    .setImageResource(R.mipmap.type_sleep_select);
            activity.sleepSelected = true;
            activity.getPresenter().setRemindType(6);
        }
    }
}
