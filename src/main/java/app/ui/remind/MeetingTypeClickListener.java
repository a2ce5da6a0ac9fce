/*
 * Click handler that makes meeting the one selected reminder type. It clears the other type
 * selections, shows the selected meeting icon, sets the activity's meeting flag and passes type
 * code 2 to the presenter.
 */
package app.ui.remind;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class MeetingTypeClickListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    public MeetingTypeClickListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddRemindActivity activity = this.activity;
        // Only acts when meeting is not already selected, so a second tap leaves the icon, the
        // flag and the presenter unchanged.
        if (!activity.meetingSelected) {
            activity.clearTypeSelection();
            ((ImageView) activity._$_findCachedViewById(ViewIds.img_add_reminders_meeting))
                    .setImageResource(R.mipmap.type_meeting_select);
            activity.meetingSelected = true;
            activity.getPresenter().setRemindType(2);
        }
    }
}
