/*
 * Maps bottom-navigation selections to pages of MainActivity's NoScrollViewPager. Most tabs find
 * their page through getPageIndex, using the simple class name of the matching fragment, while the
 * today tab goes straight to page 0. Each switch passes false, so it happens without a
 * smooth-scroll animation. Selecting settings can also post a one-time EventBus event, and every
 * item id, including unknown ones, returns true.
 */
package app.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        PrefsHelper prefsHelper;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.tab_clockface:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.clockFaceFragment.getClass().getSimpleName()), false);
                return true;
            case R.id.tab_health:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.healthFragment.getClass().getSimpleName()), false);
                return true;
            case R.id.tab_history:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.sportFragment.getClass().getSimpleName()), false);
                return true;
            case R.id.tab_remind:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.remindFragment.getClass().getSimpleName()), false);
                return true;
            case R.id.tab_settings:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.settingsFragment.getClass().getSimpleName()), false);
                prefsHelper = PrefsHelper.INSTANCE;
                // Posts sport_push_first_dialog only while sport_push_first is unset or true and
                // sport_push_support is true; clearing the flag first means later settings visits
                // skip it.
                if (prefsHelper.getBoolean("sport_push_first", true) && prefsHelper.getBoolean("sport_push_support", false)) {
                    prefsHelper.putValue("sport_push_first", Boolean.FALSE);
                    AppHelpers.postStringEvent("sport_push_first_dialog", org.greenrobot.eventbus.EventBus.getDefault());
                }
                return true;
            case R.id.tab_sport:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(mainActivity.getPageIndex(mainActivity.startSportFragment.getClass().getSimpleName()), false);
                return true;
            case R.id.tab_today:
                ((NoScrollViewPager) mainActivity._$_findCachedViewById(ViewIds.nsv_main)).setCurrentItem(0, false);
                return true;
            // Returning true, even for unlisted ids, tells BottomNavigationView to show the item
            // as selected.
            default:
                return true;
        }
    }
}
