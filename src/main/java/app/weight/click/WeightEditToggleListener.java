/*
 * Toggles edit mode on WeightShowAllActivity. Each tap flips the activity's editMode and relabels
 * the tv_edit button between the save and edit strings. It then copies the flag into the weight
 * adapter and redraws every row.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightAllAdapter;
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class WeightEditToggleListener implements View.OnClickListener {
    public final WeightShowAllActivity activity;

    public WeightEditToggleListener(WeightShowAllActivity weightShowAllActivity) {
        this.activity = weightShowAllActivity;
    }

    @Override
    public final void onClick(View it) {
        WeightShowAllActivity weightShowAllActivity = this.activity;
        int constant = WeightShowAllActivity.constant;
        Intrinsics.checkNotNullParameter(weightShowAllActivity, "this$0");
        // The button text names the action of the next tap: save while editing, edit otherwise.
        if (!weightShowAllActivity.editMode) {
            weightShowAllActivity.editMode = true;
            ((ThemeTextView) weightShowAllActivity._$_findCachedViewById(ViewIds.tv_edit)).setText(weightShowAllActivity.getString(R.string.reminders_save));
        } else {
            weightShowAllActivity.editMode = false;
            ((ThemeTextView) weightShowAllActivity._$_findCachedViewById(ViewIds.tv_edit)).setText(weightShowAllActivity.getString(R.string.reminders_edit));
        }
        WeightAllAdapter weightAdapter = weightShowAllActivity.getWeightAdapter();
        boolean z = weightShowAllActivity.editMode;
        // The adapter keeps its own editMode copy, so it must be set after the activity flag
        // flips. notifyDataSetChanged then rebinds every row so each shows the new mode.
        weightAdapter.editMode = z;
        weightAdapter.notifyDataSetChanged();
    }
}
