package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.manager.UETManager;
import com.suke.widget.SwitchButton;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import app.device.BluetoothConnectionManager;
import app.device.ClassicBtConnector;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Classic;
import watchsim.Watch;

/**
 * The watch families' links beside the default one: a UET (com.yc.pedometer) watch's manager, chosen
 * by the app's family switch, and the classic-Bluetooth side for calls of an OPLAYER watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {
    private ActivityController<?> screen;

    @After
    public void leave() {
        if (screen != null) screen.destroy();
        // A UET watch whose link never came up is not unbound (its manager's disconnect needs a connect before).
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
        if (manager.currentManager instanceof UETManager) manager.currentManager = null;
        ConnectTest.forgetWatch();
    }

    /** What the UET SDK was asked to send since [from]. */
    private static List<String> uetSent(int from) {
        List<String> sent = WriteCommandToBLE.getInstance(RuntimeEnvironment.getApplication()).getSentCommands();
        return sent.subList(from, sent.size());
    }

    /** A bound UET watch: the app's switch makes its manager, and the hub's unit switch reaches its SDK. */
    @Test
    public void aUetWatchTakesTheUnitsFromTheAdvancedSettings() {
        DeviceInfo uet = new DeviceInfo();
        uet.setBleAddress("D0:11:22:33:44:66");
        uet.setBind(true);
        uet.setDeviceType("DEVICE_UET");
        DeviceRepository.getInstance().setDeviceInfo(uet);
        assertTrue(BluetoothConnectionManager.getInstance3().initManager() instanceof UETManager);
        int before = uetSent(0).size();

        screen = Robolectric.buildActivity(SystemSetActivity.class).setup();
        ((SwitchButton) screen.get().findViewById(R.id.sb_unit)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Imperial (CURR_UNIT 1) goes as unit 2; the default 12-hour format as 2.
        assertEquals(Arrays.asList("sendUnitAndHourFormatToBLE(2, 2)"), uetSent(before));
    }

    /** The watch takes three alarms: the first three stored, each repeat day a bit (Monday first). */
    @Test
    public void aUetWatchGetsTheFirstThreeStoredAlarms() {
        DeviceInfo uet = new DeviceInfo();
        uet.setBleAddress("D0:11:22:33:44:66");
        uet.setDeviceType("DEVICE_UET");
        DeviceRepository.getInstance().setDeviceInfo(uet);
        UETManager manager = (UETManager) BluetoothConnectionManager.getInstance3().initManager();
        String[] repeats = {"1000001", "0111110", "0000000", "1111111"};
        for (int i = 0; i < repeats.length; i++) {
            RemindBean alarm = new RemindBean();
            alarm.setBleMac("D0:11:22:33:44:66");
            alarm.setType(4);
            alarm.setStartHour(7 + i);
            alarm.setStartMinute(30);
            alarm.setRepeat(repeats[i]);
            alarm.setOpen(true);
            RealmExtensionsKt.save(alarm);
        }
        int before = uetSent(0).size();
        manager.updateReminds(java.util.Collections.emptyList());
        assertEquals(Arrays.asList("sendToSetAlarmCommand(1, 65, 7, 30, true, 5)", "sendToSetAlarmCommand(2, 62, 8, 30, true, 5)",
                "sendToSetAlarmCommand(3, 0, 9, 30, true, 5)"), uetSent(before));
        // With two alarms left, the third slot is cleared rather than left ringing.
        RealmExtensionsKt.delete(new RemindBean(), q -> { q.greaterThan("startHour", 8); return null; });
        before = uetSent(0).size();
        manager.updateReminds(java.util.Collections.emptyList());
        assertEquals(Arrays.asList("sendToSetAlarmCommand(1, 65, 7, 30, true, 5)", "sendToSetAlarmCommand(2, 62, 8, 30, true, 5)",
                "sendToSetAlarmCommand(3, 0, 0, 0, false, 5)"), uetSent(before));
    }

    /** After an OPLAYER connect, a watch with calls has its classic side bonded and its A2DP and hands-free profiles linked. */
    @Test
    public void theClassicSideForCallsIsLinkedAfterTheConnect() throws Exception {
        Watch watch = ConnectTest.watchInRange();
        watch.functions |= 1 << 10;
        ActivityController<ConnectActivity> connect = ConnectTest.connectScreen();
        screen = connect;
        ConnectTest.pick(connect.get());
        StartApp.waitFor(() -> watch.classic.log.size() == 3);
        assertEquals(Arrays.asList("bonded " + Classic.ADDRESS, "A2DP connected", "HFP connected"), watch.classic.log);
        assertEquals(Classic.NAME, PrefsHelper.INSTANCE.getString("contact_call_bt_name", ""));
        assertEquals(BluetoothProfile.STATE_CONNECTED, ClassicBtConnector.Companion.getGetInstance().getConnectionManager().f
                .i(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Classic.ADDRESS)));
    }
}
