/*
 * Opens MainActivity under Robolectric and checks the bottom bar, the Bluetooth-off prompt and the
 * screen-view event. Before each test the PP_VERSION value is stored. Every controller opened is
 * kept in a list, so After can destroy each activity and remove the value again. tapEveryTab is
 * static and package-visible, and walks the bar by menu item ids instead of fixed positions.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.health.HealthFragment;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.main.sport.SportFragment;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.agps.ViewIds;
import app.util.PrefsHelper;

/** The Main screen: its tabs, its prompts and its analytics. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The policy version the first run stores (the config's privacypolicy_version). */
    @Before
    public void policyAccepted() {
        // Stored as a float; After removes the key again.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", 20220716f);
    }

    /**
     * Holds each controller that open() builds, so After destroys every activity opened during the
     * test.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new java.util.ArrayList<>();

    @After
    public void forgetThePolicy() {
        opened.forEach(org.robolectric.android.controller.ActivityController::destroy);
        PrefsHelper.INSTANCE.getPrefs().edit().remove("PP_VERSION").commit();
    }

    private MainActivity open() {
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // The newest controller is the one just added.
        MainActivity activity = opened.get(opened.size() - 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps each tab of the bar and notes the page the pager then shows. */
    static Map<Integer, Fragment> tapEveryTab(MainActivity activity) {
        NoScrollViewPager pager = activity.findViewById(ViewIds.nsv_main);
        Menu tabs = ((BottomNavigationView) activity.findViewById(ViewIds.bnv_main)).getMenu();
        Map<Integer, Fragment> shown = new HashMap<>();
        // Walks from the last tab to the first, so the final tap leaves the first tab showing.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            activity.findViewById(tabs.getItem(i).getItemId()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reads the pager's fragment at the current position. The non-null view check below
            // passes only if getItem returns a fragment that has been attached and has a view.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertNotNull(page.getView());
            // Keyed by menu item id, so two tabs that land on the same page still give two
            // entries, and the class checks in the test tell them apart.
            shown.put(tabs.getItem(i).getItemId(), page);
        }
        return shown;
    }

    @Test
    public void everyTabOpensItsOwnPage() {
        Map<Integer, Fragment> shown = tapEveryTab(open());
        // Five entries means five distinct tab ids were found in the menu.
        assertEquals(5, shown.size());
        assertTrue(shown.get(R.id.tab_today) instanceof MiraRioFragment);
        assertTrue(shown.get(R.id.tab_sport) instanceof StartSportFragment);
        assertTrue(shown.get(R.id.tab_history) instanceof SportFragment);
        assertTrue(shown.get(R.id.tab_health) instanceof HealthFragment);
        assertTrue(shown.get(R.id.tab_settings) instanceof SettingsFragment);
    }

    @Test
    public void bluetoothOffPromptOpensTheBluetoothSettings() {
        // Bluetooth is turned off before the activity is created, so the prompt appears during
        // setup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity activity = open();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.main_bluetooth_off_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Confirming must open the system Bluetooth settings and clear the activity's
        // dialog-showing flag.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.getBluetoothDialogShowing());
        // Bluetooth back on: the BLE client keeps the adapter, and later tests scan through it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void theMainScreenIsLoggedAsAScreenView() {
        MainActivity activity = open();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        // The last logged event must be the screen view, so anything logged after it would fail
        // this check.
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("screen_view", last.name);
        assertEquals("MainActivity", last.params.getString("screen_name"));
    }
}
