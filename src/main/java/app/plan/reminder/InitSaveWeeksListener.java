/*
 * Saves the weekday repeat choice made through the activity's seven day flags. It first shows or
 * hides the per-day labels, then folds the flags into one integer through addSelectedDay. A
 * positive result swaps the add panel for the answer bubble, stores the value in preferences and
 * starts WeeksSavedTask. Otherwise the user only gets a toast.
 */
package app.plan.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.util.PrefsHelper;

public final class InitSaveWeeksListener implements View.OnClickListener {
    public final InitializeRunningActivity activity;

    @Override
    public final void onClick(View view) {
        // Labels for selected days are shown and the rest are hidden; this runs before
        // the check, so an empty choice still hides them.
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_sat1)).setVisibility(activity.isSaturdaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_sun1)).setVisibility(activity.isSundaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_mon1)).setVisibility(activity.isMondaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_tue1)).setVisibility(activity.isTuesdaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_wed1)).setVisibility(activity.isWednesdaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_thu1)).setVisibility(activity.isThursdaySelected ? View.VISIBLE : View.GONE);
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.tv_add_repeat_fri1)).setVisibility(activity.isFridaySelected ? View.VISIBLE : View.GONE);
        // Combine the selected weekdays, Sunday first
        int weeks = activity.addSelectedDay(activity.isSundaySelected, 0, 0);
        // Each call receives the running total from the one before it, with indexes 0 to 6 running
        // from Sunday to Saturday, so the order of these calls matters.
        weeks = activity.addSelectedDay(activity.isMondaySelected, 1, weeks);
        weeks = activity.addSelectedDay(activity.isTuesdaySelected, 2, weeks);
        weeks = activity.addSelectedDay(activity.isWednesdaySelected, 3, weeks);
        weeks = activity.addSelectedDay(activity.isThursdaySelected, 4, weeks);
        weeks = activity.addSelectedDay(activity.isFridaySelected, 5, weeks);
        weeks = activity.addSelectedDay(activity.isSaturdaySelected, 6, weeks);
        // Only a result above zero counts as a choice.
        if (weeks > 0) {
            ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_dialog_bubble_answer)).setVisibility(View.VISIBLE);
            ((LinearLayout) activity._$_findCachedViewById(ViewIds.ll_add_rcpcat)).setVisibility(View.GONE);
            // The value is written under select_weeks_date before WeeksSavedTask starts.
            PrefsHelper.INSTANCE.putValue("select_weeks_date", weeks);
            new WeeksSavedTask(activity).start();
        } else {
            // Zero or less leaves both panels as they are, saves nothing, and shows the cant_null
            // string resource as a toast.
            String string = activity.getString(R.string.cant_null);
            activity.showToast(string);
        }
    }

    public InitSaveWeeksListener(InitializeRunningActivity activity) {
        this.activity = activity;
    }
}
