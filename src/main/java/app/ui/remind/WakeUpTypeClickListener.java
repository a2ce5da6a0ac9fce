/*
 * Click handler that makes wake-up the one selected reminder type. It clears the other type
 * selections, shows the selected wake-up icon, sets the activity's wake-up flag and passes type
 * code 1 to the presenter.
 */
package app.ui.remind;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class WakeUpTypeClickListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    public WakeUpTypeClickListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddRemindActivity activity = this.activity;
        // Only acts when wake-up is not already selected, so a second tap changes nothing.
        if (!activity.wakeUpSelected) {
            activity.clearTypeSelection();
            ((ImageView) activity._$_findCachedViewById(ViewIds.img_add_reminders_wake))
                    .setImageResource(R.mipmap.type_wakeup_select);
            activity.wakeUpSelected = true;
            activity.getPresenter().setRemindType(1);
        }
    }
}
