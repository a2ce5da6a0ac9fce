/*
 * Routes taps on the plan menu of the start-sport fragment. Ending a plan asks for confirmation in
 * a dialog. Opening plan settings and syncing to a watch both need calendar read and write
 * permission, and a denial shows a toast and refreshes plan state instead. Sharing, starting and
 * viewing the plan act directly. Every path ends with the bnv_plan menu hidden, and the method
 * always returns true.
 */
package app.sport.action;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity;
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity;
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PlanNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final StartSportFragment fragment;

    public PlanNavigationListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        StartSportFragment startSportFragment = this.fragment;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // End-plan takes the dialog branch below; every other id runs the inner branches and then
        // the shared hide after them.
        if (itemId != R.id.tab_plan_end_plan) {
            if (itemId != R.id.tab_plan_settings) {
                // An id matched by no case does nothing here but still reaches the hide that
                // follows the inner branch.
                switch (itemId) {
                    case R.id.tab_plan_share:
                        AppLogger.Logger.log("输出tab_today");
                        startSportFragment.startTo(PlanShareActivity.class);
                        ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
                        break;
                    case R.id.tab_plan_start_plan:
                        startSportFragment.startPlan();
                        ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
                        break;
                    case R.id.tab_plan_sync_to_smartwatch:
                        // Plan state is refreshed before the permission check, and a second time
                        // after a denial.
                        startSportFragment.refreshPlanState();
                        // checkSelfPermission returns -1 (PERMISSION_DENIED) when not granted, so
                        // lacking either of the two calendar permissions blocks the sync.
                        if (ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.READ_CALENDAR") == -1 || ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.WRITE_CALENDAR") == -1) {
                            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.drive_syning_error);
                            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
                            startSportFragment.showToast(string);
                            startSportFragment.refreshPlanState();
                        } else {
                            // Device sync runs before calendar sync, and setting_switch_plan is
                            // saved as true only on this granted path.
                            startSportFragment.syncPlanToDevice();
                            startSportFragment.syncPlanToCalendar();
                            PrefsHelper.INSTANCE.putValue("setting_switch_plan", Boolean.TRUE);
                        }
                        ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
                        break;
                    case R.id.tab_plan_view_plan:
                        startSportFragment.startTo(PlanDetailActivity.class);
                        ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
                        break;
                }
            } else if (ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.READ_CALENDAR") == -1 || ContextCompat.checkSelfPermission(startSportFragment.getMActivity(), "android.permission.WRITE_CALENDAR") == -1) {
                String string2 = OSportApplciation.Companion.getContext().getResources().getString(R.string.drive_syning_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getContext().resources.getString(id)");
                startSportFragment.showToast(string2);
                startSportFragment.refreshPlanState();
            } else {
                startSportFragment.startTo(PlanSettingsActivity.class);
            }
            ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
        } else {
            String stringResource = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_end_content, "getContext().resources.getString(id)");
            String stringResource2 = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.button_cancel, "getContext().resources.getString(id)");
            // The dialog is held in a Kotlin ObjectRef so PlanSwitchDialogListener, which receives
            // the ref, reaches the same dialog instance; element is set before that listener is
            // created.
            final Ref.ObjectRef objectRef = new Ref.ObjectRef();
            Context mActivity = startSportFragment.getMActivity();
            String reminder = OSportApplciation.Companion.getContext().getResources().getString(R.string.reminder);
            Intrinsics.checkNotNullExpressionValue(reminder, "getContext().resources.getString(id)");
            // The dialog is built from the reminder and plan_end_content strings, with the cancel
            // string as its negative text, and setDiologColor then styles it.
            CommonDialog negtiveText = startSportFragment.getDialog(mActivity, reminder, stringResource).setNegtiveText(stringResource2);
            objectRef.element = negtiveText;
            startSportFragment.setDiologColor(negtiveText);
            ((CommonDialog) objectRef.element).setOnClickBottomListener(new PlanSwitchDialogListener(objectRef, startSportFragment));
            ((CommonDialog) objectRef.element).show();
            ((ImageView) startSportFragment._$_findCachedViewById(ViewIds.iv_add_sport)).setVisibility(8);
            ((NavigationView) startSportFragment._$_findCachedViewById(ViewIds.bnv_plan)).setVisibility(8);
        }
        // Returning true tells NavigationView the selection was handled, so the item is shown as
        // selected.
        return true;
    }
}
