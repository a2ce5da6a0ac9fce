package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvelio.fundo.dfu.DfuBaseService;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.dradanor.orunningplus.function.firmware.fundo.DfuService;
import watchsim.ChipDfu;
import watchsim.Watch;

/** The vendor DFU service with the stand-in watch's SiFli-chip DFU profile: its error path (the job itself: OtaTest). */
@RunWith(RobolectricTestRunner.class)
public class DfuServiceTest {

    @After
    public void forgetWatch() {
        ConnectTest.forgetWatch();
    }

    @Test
    public void anArchiveWithoutItsInitPacketEndsTheRunWithItsErrorAndSendsNothing() throws Exception {
        ChipDfu chip = ChipDfu.offer(Watch.putInRange());

        int[] error = {0};
        DfuServiceListenerHelper.registerProgressListener(RuntimeEnvironment.getApplication(), new DfuProgressListenerAdapter() {
            @Override
            public void onError(String deviceAddress, int code, int errorType, String message) {
                error[0] = code;
            }
        });

        update(null, new byte[600]);

        assertTrue(chip.received.isEmpty());
        assertEquals(4107, error[0]);
    }

    /** Starts the service as the DFU initiator does, with a zip of the init packet and the image, and waits until it ends. */
    private static void update(byte[] initPacket, byte[] image) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "watch.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            if (initPacket != null) {
                zip.putNextEntry(new ZipEntry("watch.dat"));
                zip.write(initPacket);
            }
            zip.putNextEntry(new ZipEntry("watch.bin"));
            zip.write(image);
        }
        Intent start = new Intent(app, DfuService.class)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, Watch.ADDRESS)
                .putExtra(DfuBaseService.EXTRA_FILE_PATH, file.getPath());
        ServiceController<DfuService> service = Robolectric.buildService(DfuService.class, start).create().startCommand(0, 1);
        // The service's thread waits on the link and on the system clock (10 s for the restart): run the clock on.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!shadowOf(service.get()).isStoppedBySelf()) {
            assertTrue("the run did not end", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        service.destroy();
    }
}
