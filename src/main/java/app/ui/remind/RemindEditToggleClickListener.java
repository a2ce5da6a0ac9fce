/*
 * Click handler for the edit/save control on the reminder list. It flips the fragment's editMode,
 * relabels the control to match, copies the mode into the adapter and redraws the list.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.function.main.remind.RemindAdapter;
import com.dradanor.orunningplus.function.main.remind.RemindFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class RemindEditToggleClickListener implements View.OnClickListener {

    public final RemindFragment fragment;

    public RemindEditToggleClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RemindFragment fragment = this.fragment;
        // When edit mode is off, the tap turns it on and labels the control with the save text.
        // When it is on, the tap turns it off and shows the edit text again.
        if (!fragment.editMode) {
            fragment.editMode = true;
            ((ThemeTextView) fragment._$_findCachedViewById(ViewIds.tv_edit)).setText(fragment.getString(R.string.reminders_save));
        } else {
            fragment.editMode = false;
            ((ThemeTextView) fragment._$_findCachedViewById(ViewIds.tv_edit)).setText(fragment.getString(R.string.reminders_edit));
        }
        RemindAdapter adapter = fragment.getAdapter();
        // The adapter keeps its own copy of the mode, so it must be set here; notifyDataSetChanged
        // then rebinds every row with it.
        adapter.editMode = fragment.editMode;
        adapter.notifyDataSetChanged();
    }
}
