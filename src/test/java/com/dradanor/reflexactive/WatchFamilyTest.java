/*
 * Robolectric tests of a CRP watch that is put in range and bound through the real connect flow
 * before each test. Setup forgets any earlier watch, prepares the phone, puts the watch in range
 * and runs the connect, sync-loading and main-screen hand-off. Each test then drives the main
 * screen or the watch link, and `leave` undoes the binding and resets the firmware manager's
 * singleton fields. `leave` also runs mid-test when a test needs a differently configured watch,
 * so it must stand being called twice.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.agps.ViewIds;
import app.device.DeviceFirmwareManager;
import phonesim.Phone;
import watchsim.CrpWatch;

/**
 * Jobs of watch families other than the default one, with a stand-in CRP watch bound through the
 * connect screen (its SDK's stand-in links to it): the Dials tab's store pages (their load more)
 * and a call ended from the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFamilyTest {
    /**
     * The Robolectric application of the current test, used to grant the watch permissions before
     * the connect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CrpWatch watch;
    /**
     * Set only by tests that build the main screen; `leave` destroys it when set.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void bindTheCrpWatch() throws Exception {
        // Clears any binding left by an earlier test, so the connect screen starts with no watch
        // bound.
        ConnectTest.forgetWatch();
        Phone.setUp(app);
        // The field keeps the watch so tests can read the commands its link recorded and change
        // its properties before a rebind.
        watch = CrpWatch.putInRange();
        bind();
    }

    /**
     * Grants the permissions, starts the services and picks the watch on the connect screen. It
     * then builds SyncLoadingActivity from the intent the connect screen started, so that screen
     * gets the extras the connect gave it, and checks that MainActivity was started next.
     */
    private void bind() throws Exception {
        shadowOf(app).grantPermissions(StartApp.WATCH_PERMISSIONS);
        ConnectTest.startServices();
        ActivityController<ConnectActivity> connect = ConnectTest.connectScreen();
        ConnectTest.pick(connect.get());
        ActivityController<SyncLoadingActivity> sync = Robolectric.buildActivity(SyncLoadingActivity.class,
                ConnectTest.started(SyncLoadingActivity.class)).setup();
        ConnectTest.started(MainActivity.class);
        // Both hand-off screens are destroyed here; each test builds its own main screen when it
        // needs one.
        sync.destroy();
        connect.destroy();
    }

    @After
    public void leave() {
        // `main` stays null in tests that never open the main screen, including the direct call
        // from the no-dial-types test.
        if (main != null) main.destroy();
        CRPBleConnection.IN_RANGE.clear();
        DeviceFirmwareManager.instance.disconnectBle();
        // Resets to an empty version and page index 1, so the next test's paging does not start
        // from where this one stopped.
        DeviceFirmwareManager.instance.versionNumber = "";
        DeviceFirmwareManager.instance.maxPageIndex = 1;
        ConnectTest.forgetWatch();
    }

    /**
     * Each store page request is one recorded `queryWatchFaceStore` command, so this count is the
     * number of pages asked for.
     */
    private long storeQueries() {
        return watch.link.commands.stream().filter(c -> c.name.equals("queryWatchFaceStore")).count();
    }

    @Test
    public void theDialsTabLoadsTheStoresNextPageAtTheEndOfTheList() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.onTop(main.get());
        main.get().findViewById(R.id.tab_clockface).performClick();
        com.dradanor.orunningplus.view.NoScrollViewPager pager = main.get().findViewById(ViewIds.nsv_main);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The clicked tab builds its view and dial container later, so the cast below waits until
        // the container holds a MassiveDialFragment.
        StartApp.waitFor(() -> tab.getView() != null && tab.getChildFragmentManager().findFragmentById(R.id.dial_fragment_container) instanceof MassiveDialFragment);
        MassiveDialFragment market = (MassiveDialFragment) tab.getChildFragmentManager().findFragmentById(R.id.dial_fragment_container);
        // The first page holds 10 dials.
        StartApp.waitFor(() -> market.getDialAdapter().getData().size() == 10);
        RecyclerView rows = market.requireView().findViewById(R.id.rv_dial);
        // Scrolling to the last row asks for the next page: 10 rows grow to 20, then to the full
        // store size.
        for (int shown : new int[]{20, CRPBleConnection.STORE_SIZE}) {
            rows.scrollToPosition(market.getDialAdapter().getData().size() - 1);
            StartApp.waitFor(() -> market.getDialAdapter().getData().size() == shown);
        }
        // The store's last page was shown: the end of the list asks for no page beyond it.
        rows.scrollToPosition(CRPBleConnection.STORE_SIZE - 1);
        // Gives any extra page request time to show up before counting.
        StartApp.idle(300);
        // Three queries are the first page plus the two pages loaded by scrolling; a fourth would
        // mean a request past the end of the store.
        assertEquals(3, storeQueries());
    }

    @Test
    public void aWatchThatTakesNoDialTypesIsBoundAllTheSame() throws Exception {
        // Undoes the setup's binding so the watch can be rebound with an empty dial list; @After
        // runs `leave` a second time.
        leave();
        watch = CrpWatch.putInRange();
        watch.watchFaces = java.util.Collections.emptyList();
        bind();
        // The test ends once the link records `checkSupportQuickContact`, which shows binding went
        // on past the empty dial list.
        StartApp.waitFor(() -> watch.link.commands.stream().anyMatch(c -> c.name.equals("checkSupportQuickContact")));
        StartApp.idle(300);
    }

    @Test
    public void theWatchsHangUpEndsTheRingingCall() {
        // A ringing call must exist before the watch's `end-call` request, and the test passes
        // once exactly one call has ended.
        Phone.ring("015112345678");
        watch.request("end-call");
        StartApp.waitFor(() -> Phone.callsEnded == 1);
    }
}
