/*
 * Click handler on the start-sport screen that hides the rl_dialog_running panel and then enables
 * plan reminders only when both calendar permissions are held. If either permission is denied, it
 * toasts the drive_syning_error text and reports the denial to the fragment. Otherwise it enables
 * the reminder, refreshes the plan state and stores true under setting_switch_plan.
 */
package app.sport.action;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.agps.ViewIds;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPermissionClickListener implements View.OnClickListener {
    public final StartSportFragment fragment;

    public CalendarPermissionClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartSportFragment startSportFragment = this.fragment;
        int tag = StartSportFragment.TAG;
        // The panel is set to View.GONE before the permission test, so it disappears on both the
        // denied and the granted path.
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        ((RelativeLayout) startSportFragment._$_findCachedViewById(ViewIds.rl_dialog_running)).setVisibility(8);
        // -1 is PackageManager.PERMISSION_DENIED; a denial of either READ_CALENDAR or
        // WRITE_CALENDAR is enough to take the failure branch.
        if (ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.READ_CALENDAR") == -1 || ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.WRITE_CALENDAR") == -1) {
            String string = OSportApplciation.getContext().getResources().getString(R.string.drive_syning_error);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            startSportFragment.showToast(string);
            startSportFragment.onCalendarPermissionDenied();
            return;
        }
        startSportFragment.enablePlanReminder();
        startSportFragment.updatePlanState();
        // The preference is written only after the reminder is enabled, so a denied click leaves
        // setting_switch_plan unchanged.
        PrefsHelper.INSTANCE.putValue("setting_switch_plan", Boolean.TRUE);
    }
}
