/*
 * Click handler that saves the reminder through the activity's presenter and then closes the
 * activity.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.function.main.remind.AddRemindActivity;

public final class AddRemindSaveListener implements View.OnClickListener {

    public final AddRemindActivity activity;

    public AddRemindSaveListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    /**
     * Saving comes first, and the activity is finished only after saveReminder returns.
     */
    @Override
    public final void onClick(View view) {
        AddRemindActivity activity = this.activity;
        activity.getPresenter().saveReminder();
        activity.finish();
    }
}
