/*
 * Opens CustomDialActivity from the DialCustomActivity it holds when its view is tapped.
 */
package app.clockdial.sync;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity;

public final class DialCustomClickListener implements View.OnClickListener {
    public final DialCustomActivity dialCustomActivity;

    public DialCustomClickListener(DialCustomActivity dialCustomActivity2) {
        this.dialCustomActivity = dialCustomActivity2;
    }

    @Override
    public final void onClick(View view) {
        DialCustomActivity activity = this.dialCustomActivity;
        // Both dial modes build an Intent for CustomDialActivity with no extras, so the mode read
        // here does not change where the tap leads.
        activity.startActivity(activity.getDialConfig().getDialMode() == 0
                ? new Intent(activity, CustomDialActivity.class)
                : new Intent(activity, CustomDialActivity.class));
    }
}
