/*
 * Exercises the dial screens against a local Server and a bound Watch. It covers the market's list
 * and refresh, installing a face, the checks that stop a send, the photo face, switching among a
 * watch's own dials, the dial-select lists, saved custom dials and style downloads. Before each
 * test the watch is forgotten, the server started and the permission screen's next button clicked,
 * so signed requests carry an identity. After each test, every opened activity is destroyed, the
 * server stopped, the dial version property cleared and the saved identity put back. Tests open
 * screens through open and dialsTab, then wait on the watch's stored dials, the latest toast or
 * the list adapters.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.dradanor.orunningplus.bean.ZdDialEntity;
import com.dradanor.orunningplus.bean.ZdDialModel;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity;
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC;
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.agps.ViewIds;
import app.constants.AppConfig;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.dial.custom.DialBinDownloader;
import app.dial.custom.DialStyleList;
import app.util.PrefsHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import serversim.Server;
import watchsim.Watch;

/**
 * Dials: the market's faces from the stand-in server for the bound stand-in watch, a face installed
 * on it and the gates before a send, the photo face, the dial switch of a watch that keeps its own
 * dials, the dial-select screen's lists and the saved custom dials.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo face reads the picture's pixels, as a phone's bitmaps give them
public class DialTest {
    /**
     * Controllers of every activity opened, destroyed together in leave.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The app-wide server identity as it was before the test; the permission step overwrites it,
     * so leave restores it.
     */
    private CommonServerParameter savedIdentity;
    /**
     * Set by tests that bind a watch; the others leave it null.
     */
    private Watch watch;

    @Before
    public void serverAndPhoneIdentity() {
        ConnectTest.forgetWatch();
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        // The permission step of the first run fills the identity every signed request sends.
        open(PermissionActivity.class, null).findViewById(R.id.iv_next).performClick();
        // Drops the activity the permission step launched, so later getNextStartedActivity checks
        // see only what the test itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void leave() {
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
        Server.stop();
        // Cleared so that a dial version set by one test does not carry into the next.
        System.clearProperty("start.watch.dialversion");
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        StartApp.onTop(controller.get());
        return controller.get();
    }

    /** The main screen's Dials tab, once it shows its page of that kind (the market or the watch's dials). */
    private <T extends Fragment> T dialsTab(Class<T> page) {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_clockface).performClick();
        // The tab's page may not be ready yet; pageOf returns null until its view exists, and
        // isInstance(null) is false, so the wait keeps polling.
        StartApp.waitFor(() -> page.isInstance(pageOf(main)));
        return page.cast(pageOf(main));
    }

    private static Fragment pageOf(MainActivity main) {
        com.dradanor.orunningplus.view.NoScrollViewPager pager = main.findViewById(ViewIds.nsv_main);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The Dials tab hosts its page inside dial_fragment_container; callers name the kind they
        // expect by the class they pass.
        return tab.getView() == null ? null : tab.getChildFragmentManager().findFragmentById(R.id.dial_fragment_container);
    }

    /** The row at [position] of a list, once the list shows it. */
    private static View row(View root, int list, int position) {
        RecyclerView rows = root.findViewById(list);
        // Polls until the list binds the row, since rows are made only once they are laid out.
        StartApp.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theMarketListsTheServersFacesForTheWatchAndAPullAsksAgain() throws Exception {
        watch = ConnectTest.bindWatch();
        MassiveDialFragment market = dialsTab(MassiveDialFragment.class);
        // Two faces come from the server, the first named Blue.
        StartApp.waitFor(() -> market.getDialAdapter().getData().size() == 2);
        assertEquals("Blue", ((LocalDialBean) market.getDialAdapter().getData().get(0)).getDialName());
        // The first checkClockDial request carried the watch's adapter ID.
        assertEquals("66051", Server.await("/checkClockDial.php", 0).query.get("adapterID"));
        // The pull asks again (the app's client may answer from its own 60 s cache): a new sync is stored.
        PrefsHelper.INSTANCE.putValue("DIAL_SYNC_TIME", 0L);
        ((SmartRefreshLayout) market.requireView().findViewById(R.id.srl_dial)).autoRefresh();
        // The stored sync time was cleared beforehand, so a new non-zero value proves the refresh
        // completed; the list must still hold two faces, not four.
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getLong("DIAL_SYNC_TIME", 0L) > 0 && market.getDialAdapter().getData().size() == 2);
    }

    @Test
    public void anInstalledFaceIsDownloadedAndTheWatchShowsIt() throws Exception {
        watch = ConnectTest.bindWatch();
        MassiveDialFragment market = dialsTab(MassiveDialFragment.class);
        row(market.requireView(), R.id.rv_dial, 0).performClick();
        // Confirms the install dialog; the face is then downloaded and sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        StartApp.waitFor(() -> watch.dials.faces.containsValue("face 00000101-Blue"));
        // The installed face becomes the watch's current dial, the one in its first custom slot.
        assertEquals(watch.dials.custom.get(0).longValue(), watch.dials.current);
        // The success toast shows once sending ends, so the wait comes before the toast is read.
        StartApp.waitFor(() -> !market.isSending);
        assertEquals(market.getString(R.string.dial_send_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLowBatteryOrNoLinkStopsASend() throws Exception {
        watch = ConnectTest.bindWatch();
        MassiveDialFragment market = dialsTab(MassiveDialFragment.class);
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        // A battery level of 29 makes the custom button show the low-power alert and start no
        // activity.
        info.setBattery(29);
        DeviceRepository.getInstance().setDeviceInfo(info);
        market.requireView().findViewById(R.id.btn_custom).performClick();
        assertEquals(market.getString(R.string.watchface_low_power), ((TextView) market.requireView().findViewById(R.id.tv_dial_alert)).getText().toString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The row is fetched while the watch is still bound, because forgetting the watch comes
        // next.
        View face = row(market.requireView(), R.id.rv_dial, 0);
        ConnectTest.forgetWatch();
        face.performClick();
        assertEquals(market.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast());
        assertFalse(market.isSending);
        // No command whose text starts with 14/01 reached the watch; the received list is printed
        // if one did.
        assertFalse(watch.received.toString(), watch.received.stream().anyMatch(c -> c.startsWith("14/01")));
    }

    @Test
    public void aPhotoFaceIsMadeFromThePickedPictureAndSent() throws Exception {
        watch = ConnectTest.bindWatch();
        MassiveDialFragment market = dialsTab(MassiveDialFragment.class);
        market.requireView().findViewById(R.id.btn_custom).performClick();
        // Opened with the intent the custom button started, so it carries the same extras.
        CustomClockFaceActivity face = open(CustomClockFaceActivity.class, ConnectTest.started(CustomClockFaceActivity.class));
        face.findViewById(R.id.iv_selectphoto).performClick();
        Intent picker = shadowOf(face).getNextStartedActivityForResult().intent;
        File photo = new File(face.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A solid colour fills the picture so that the face is built from real pixels, which the
        // native graphics mode provides.
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setCutPath(photo.getAbsolutePath());
        // Returns the picker's result by hand: one picture whose path and cut path both name the
        // PNG just written.
        shadowOf(face).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        face.findViewById(R.id.btn_start).performClick();
        // Building and sending the photo face takes a while, so this wait allows up to 60000 ms.
        StartApp.waitFor(() -> watch.dials.faces.containsValue("photo face, time at the top"), 60000);
    }

    @Test
    public void aPhotoFaceSentWithNoWatchEndsAsFailedAndFreesTheScreen() throws Exception {
        // No watch is bound here, so the send must fail.
        CustomClockFaceActivity face = open(CustomClockFaceActivity.class, null);
        face.findViewById(R.id.iv_selectphoto).performClick();
        Intent picker = shadowOf(face).getNextStartedActivityForResult().intent;
        File photo = new File(face.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // Only the path is set here; the cut path is left empty.
        shadowOf(face).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        face.findViewById(R.id.btn_start).performClick();
        StartApp.idle(300);
        // After the failure, the screen must leave its sending state and enable the start button
        // again.
        assertFalse(face.isSending);
        assertTrue(face.findViewById(R.id.btn_start).isEnabled());
        assertEquals(face.getString(R.string.dial_send_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedDialBecomesTheWatchsCurrentOne() throws Exception {
        // Set before binding so that the Dials tab shows the watch's own dial list instead of the
        // market.
        System.setProperty("start.watch.dialversion", "1");
        watch = ConnectTest.bindWatch();
        ClockFaceFragmentIC dials = dialsTab(ClockFaceFragmentIC.class);
        // Two dial-list answers back to back (the bind's two syncs each ask): each dial is stored once.
        for (int round = 0; round < 10; round++) {
            // Each round starts from an empty table, so any duplicates from the two answers would
            // show up as repeated ids.
            RealmExtensionsKt.deleteAll(new ZdDialEntity());
            // Two requests sent back to back draw two answers, and ten rounds repeat that race.
            for (int ask = 0; ask < 2; ask++) DeviceManager.getInstance().sendCommand(DeviceManager.getCommManager().buildDialRequest((byte) 0x84));
            StartApp.idle(300);
            // The ids must come back as exactly 1, 2, 3, in this order.
            assertEquals("[1, 2, 3]", RealmExtensionsKt.queryAll(new ZdDialEntity()).stream().map(ZdDialEntity::getDialId).collect(Collectors.toList()).toString());
        }
        // Tapping the second row switches the watch to dial 2.
        row(dials.requireView(), R.id.rv_dial_select, 1).performClick();
        StartApp.waitFor(() -> watch.dials.current == 2);
        assertTrue(watch.received.toString(), watch.received.contains("16/03 010000000002"));
        // The selection mark moves with the switch: it is visible on row 1 and invisible on row 0.
        assertEquals("the mark moves", View.VISIBLE, row(dials.requireView(), R.id.rv_dial_select, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.INVISIBLE, row(dials.requireView(), R.id.rv_dial_select, 0).findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void dialSelectShowsTheServersPrefabAndFullListsAndSwitches() throws Exception {
        System.setProperty("start.watch.dialversion", "1");
        watch = ConnectTest.bindWatch();
        DialSelectActivity select = open(DialSelectActivity.class, null);
        RecyclerView prefab = select.findViewById(R.id.rv_dial_bg), faces = select.findViewById(R.id.rv_dial);
        // Waits for both lists: one prefab face, and two faces in the full list.
        StartApp.waitFor(() -> prefab.getAdapter().getItemCount() == 1 && faces.getAdapter().getItemCount() == 2);
        // The fixed-dial request carried the watch's adapter ID.
        assertEquals("66051", Server.await("/checkClockDialFixed.php", 0).query.get("adapterID"));
        // android.R.id.content is the activity's root view, so row finds the list wherever it sits
        // in the layout.
        row(select.findViewById(android.R.id.content), R.id.rv_dial_select, 2).performClick();
        StartApp.waitFor(() -> watch.dials.current == 3);
        assertEquals("the mark moves", View.VISIBLE, row(select.findViewById(android.R.id.content), R.id.rv_dial_select, 2).findViewById(R.id.iv_select).getVisibility());
        // Opened again while the server's answer is fresh: no new request, the stored prefab faces show.
        RecyclerView again = open(DialSelectActivity.class, null).findViewById(R.id.rv_dial_bg);
        // Read at once, without waiting: the stored prefab entry must already be there.
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void savedCustomDialsAreListedDeletedAndOpenedForEditing() {
        // Both saved dials carry the same address as this device record.
        DeviceInfo info = new DeviceInfo();
        info.setBleAddress("AA:BB:CC:DD:EE:01");
        DeviceRepository.getInstance().setDeviceInfo(info);
        // Ids with bit 31 set, like the ids the editor gives its dials.
        for (long id : new long[]{0x80000001L, 0x80000002L}) {
            ZdDialModel dial = new ZdDialModel();
            dial.setDialId(id);
            dial.setMacAddress("AA:BB:CC:DD:EE:01");
            RealmExtensionsKt.save(dial);
        }
        DialCustomActivity custom = open(DialCustomActivity.class, null);
        View root = custom.findViewById(android.R.id.content);
        row(root, R.id.rv_dial_custom, 0).findViewById(R.id.tv_dial_bg_custom_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // Confirming the first row's delete removes one Realm row and one adapter item.
        assertEquals(1, RealmExtensionsKt.queryAll(new ZdDialModel()).size());
        assertEquals(1, custom.adapter.getData().size());
        row(root, R.id.rv_dial_custom, 0).findViewById(R.id.tv_dial_bg_custom_item_edit).performClick();
        // Edit on the remaining row starts the editor with that dial's id, the second one saved.
        assertEquals(0x80000002L, ConnectTest.started(CustomDialActivity.class).getLongExtra("dial_design_dial_id", 0));
    }

    @Test
    public void aCustomStyleIsDownloadedUnderItsOwnName() {
        DialStyleList styles = new DialStyleList("", Collections.singletonList(
                new DialStyleList.Style("White", Server.FILES + "dials/lcd5/custom/White.bin", 0)));
        Object[] result = new Object[1];
        // The download runs on its own thread while waitFor polls until it ends. A thrown
        // exception is kept in result, so the assertion below fails and shows it.
        Thread worker = new Thread(() -> {
            try {
                result[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new DialBinDownloader().downloadStyles(styles, continuation));
            } catch (Exception e) {
                result[0] = e;
            }
        });
        worker.start();
        StartApp.waitFor(() -> !worker.isAlive());
        // The file is saved under the style's name plus .bin, in the styles folder under the app's
        // files directory.
        File file = new File(AppConfig.Companion.getFilesDir(), "FitCloudSource/White.bin");
        assertEquals(file.getAbsolutePath(), result[0]);
        assertTrue(file.length() > 0);
    }

    @Test
    public void aWatchWithItsOwnDialScreenGetsTheFirstOfItsSavedStyles() throws Exception {
        // Turns on the pref this test depends on; the finally block turns it off again so later
        // tests are unaffected.
        PrefsHelper.INSTANCE.putValue("fit_cloud_gui", true);
        try {
            File folder = new File(AppConfig.Companion.getFilesDir(), "FitCloudSource");
            folder.mkdirs();
            // Both style files already exist, with one byte each.
            for (String name : new String[]{"White", "Black"}) {
                java.nio.file.Files.write(new File(folder, name + ".bin").toPath(), new byte[]{1});
            }
            DialStyleList styles = new DialStyleList("", java.util.Arrays.asList(
                    new DialStyleList.Style("White", Server.FILES + "dials/lcd5/custom/White.bin", 0),
                    new DialStyleList.Style("Black", Server.FILES + "dials/lcd5/custom/Black.bin", 0)));
            Object path = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new DialBinDownloader().downloadStyles(styles, continuation));
            // With both files present, the call returns the first style's path.
            assertEquals(new File(folder, "White.bin").getAbsolutePath(), path);
        } finally {
            PrefsHelper.INSTANCE.putValue("fit_cloud_gui", false);
        }
    }
}
