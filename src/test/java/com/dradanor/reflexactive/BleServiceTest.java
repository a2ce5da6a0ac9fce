package com.dradanor.reflexactive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.service.BleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import app.device.DeviceRepository;
import app.locale.LocaleManager;
import app.service.listeners.LanguageChangeListener;

/** The background service: what it registers at creation, and the reconnect timer. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {

    private static boolean hasVolumeReceiver() {
        Intent volume = new Intent("android.media.VOLUME_CHANGED_ACTION");
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(volume);
        return !receivers.isEmpty();
    }

    @Test
    public void theServiceRegistersItsListenersAndItsTimerReconnectsTheBoundWatch() throws Exception {
        DeviceInfo watch = new DeviceInfo();
        watch.setBind(true);
        watch.setHandDisConnect(true);
        watch.setBleAddress("AA:BB:CC:DD:EE:01");
        watch.setDeviceType("DEVICE_OPLAYER");
        DeviceRepository.getInstance().setDeviceInfo(watch);

        ServiceController<BleService> controller = Robolectric.buildService(BleService.class).create();

        OSportApplciation app = (OSportApplciation) RuntimeEnvironment.getApplication();
        assertSame(controller.get(), app.bleService);
        assertTrue(hasVolumeReceiver());
        assertTrue(LocaleManager.listener instanceof LanguageChangeListener);
        // The timer's first check runs at once: the bound, unconnected watch is marked for reconnection...
        for (int i = 0; i < 50 && DeviceRepository.getInstance().getDeviceInfo().isHandDisConnect(); i++) {
            Thread.sleep(100);
        }
        assertFalse(DeviceRepository.getInstance().getDeviceInfo().isHandDisConnect());
        // ...and three seconds later the manager is started again to find it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        controller.destroy();
        assertFalse(hasVolumeReceiver());
        assertNull(LocaleManager.listener);
        assertNull(app.bleService);
    }
}
