package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import app.agps.ViewIds
import app.sport.action.HideRunningDialogClickListener
import app.sport.action.NavigationToggleClickListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R

/**
 * The Sport tab: picks a sport type and starts it, and holds the running plan's card and menu
 * (`bnv_plan`). Holds the chosen sport and the plan state that its listeners (app.sport.action)
 * read and change.
 */
class StartSportFragment : BaseFragment() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val TAG = 0
        private const val REQUEST_CALENDAR = 2
    }

    /** The sport type picked in the type list (100 = the running plan). */
    @JvmField var currentSportType = 0
    /** The sport a start hands to the sport screen. */
    @JvmField var sportModel = 0

    /** The host activity, under the name the plan dialog's listener reads. */
    val mActivity: Context
        @JvmName("mActivityContext") get() = getMActivity()

    override fun getLayoutId() = R.layout.fragment_start_sport

    override fun initView() {
        `_$_findCachedViewById`(ViewIds.iv_add_sport)?.setOnClickListener(NavigationToggleClickListener(this))
        `_$_findCachedViewById`(ViewIds.iv_dialog_running)?.setOnClickListener(HideRunningDialogClickListener(this))
    }

    override fun initData() = refreshPlanState()

    /** Switches the sport that a start begins. */
    fun switchSportType(type: Int) {
        sportModel = type
    }

    /** Shows the plan card once a plan is set up, the beginner card before. */
    fun refreshPlanState() {
        val root = view ?: return
        val planSet = PrefsHelper.getBoolean("initialize_plan", false)
        root.findViewById<View>(ViewIds.rl_plan)?.visibility = if (planSet) View.VISIBLE else View.GONE
        root.findViewById<View>(ViewIds.rl_plan_beginner)?.visibility = if (planSet) View.GONE else View.VISIBLE
    }

    fun updatePlanState() = refreshPlanState()

    /** Turns on the plan's training reminder. */
    fun enablePlanReminder() {
        PrefsHelper.putValue("setting_switch_time_plan", true)
    }

    /** Asks for the calendar permissions the plan's reminders need. */
    fun requestCalendarPermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), REQUEST_CALENDAR)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CALENDAR) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onCalendarPermissionGranted()
        } else {
            onCalendarPermissionDenied()
        }
    }

    fun onCalendarPermissionGranted() = refreshPlanState()

    fun onCalendarPermissionDenied() = refreshPlanState()

    // The plan's start, its pushes to the watch and to the calendar, the sport start and the
    // sport summary belong to the sport and plan screens' jobs (SPORT-*, PLAN-*).
    fun startPlan() {}

    fun syncPlanToDevice() {}

    fun syncPlanToCalendar() {}

    fun startSport() {}

    fun refreshSportData() {}

    fun refreshDateList() {}
}
