/*
 * Click handler for the add-reminder done control; each tap asks the activity's presenter to load
 * time options and does nothing else itself.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;

public final class AddRemindDoneClickListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    public AddRemindDoneClickListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().loadTimeOptions();
    }
}
