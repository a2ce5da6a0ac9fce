package com.dradanor.reflexactive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvelio.fundo.dfu.DfuBaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.dfu.airoha.ChipDfuService;
import watchsim.ChipDfu;
import watchsim.Watch;

/** The vendor DFU service (FW-4) with the stand-in watch's SiFli-chip DFU profile. */
@RunWith(RobolectricTestRunner.class)
public class DfuServiceTest {

    @After
    public void forgetWatch() {
        ConnectTest.forgetWatch();
    }

    @Test
    public void imageReachesTheWatchThroughTheChipHandlerAndTheWatchRestartsWithItsVersion() throws Exception {
        Watch watch = Watch.putInRange();
        ChipDfu chip = ChipDfu.offer(watch);
        byte[] image = new byte[1500];
        for (int i = 0; i < image.length; i++) image[i] = (byte) i;
        byte[] head = ("FW-" + watch.platformCode + "-1.6.0;").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, image, 0, head.length);

        update(new byte[]{1, 2, 3, 4}, image);

        assertEquals(Arrays.asList("op 0 4", "op 2 1", "op 6 1500", "op 10 1", "op 10 2", "op 10 3", "op 8 2", "op 12"), chip.received);
        assertArrayEquals(image, chip.image);
        assertArrayEquals(new int[]{1, 6, 0}, watch.firmware);
    }

    @Test
    public void anArchiveWithoutItsInitPacketEndsTheRunWithItsErrorAndSendsNothing() throws Exception {
        ChipDfu chip = ChipDfu.offer(Watch.putInRange());

        update(null, new byte[600]);

        assertTrue(chip.received.isEmpty());
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> DfuBaseService.BROADCAST_ERROR.equals(i.getAction())).findFirst().orElseThrow(AssertionError::new);
        assertEquals(4107, error.getIntExtra(DfuBaseService.EXTRA_DATA, 0));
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
        Intent start = new Intent(app, ChipDfuService.class)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, Watch.ADDRESS)
                .putExtra(ChipDfuService.EXTRA_FILE_PATH, file.getPath());
        ServiceController<ChipDfuService> service = Robolectric.buildService(ChipDfuService.class, start).create().startCommand(0, 1);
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
