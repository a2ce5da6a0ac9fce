/*
 * Click handler for the reminder screen's back control; it finishes the activity that hosts the
 * fragment.
 */
package app.ui.remind;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.remind.RemindFragment;

public final class RemindFragmentBackClickListener implements View.OnClickListener {

    public final RemindFragment fragment;

    public RemindFragmentBackClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and in that case the tap is
        // ignored.
        if (activity != null) {
            activity.finish();
        }
    }
}
