// Stand-in for the Realtek (realsil) DFU SDK's GATT DFU adapter GattDfuAdapter (vendor SDK, obfuscated g.w.a.b.w.e_2).
// It runs the OTA against the watch in range at the address (IN_RANGE, where the stand-in watch
// of a Realtek board puts itself: stubs/watchsim/Realtek.java): registering a callback reports the
// adapter ready, a connect reads the watch's OTA info and work modes, and the OTA procedure sends
// the image file in packets, has the watch check and activate it, and reports progress and outcome.
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;
import g.w.a.b.m.a;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/** Connects a watch over GATT and runs the OTA procedure on it. */
public class GattDfuAdapter extends DfuAdapter {
    /** onStateChanged codes, as the app's callbacks read them. */
    public static final int STATE_INIT_OK = 258, STATE_PREPARED = 527, STATE_DISCONNECTED = 4097;
    /** onProcessStateChanged codes, as the app's callbacks read them. */
    public static final int PROGRESS_IMAGE_ACTIVE_SUCCESS = 258, PROGRESS_STARTED = 514,
            PROGRESS_START_DFU_PROCESS = 521, PROGRESS_PENDING_ACTIVE_IMAGE = 523;
    /** onError types: no watch answered at the address; the watch refused a packet or the image. */
    public static final int ERROR_CONNECT = 1, ERROR_OTA = 2;
    /** Image bytes a packet carries. */
    static final int PACKET = 240;

    /** A watch that takes Realtek OTA images. */
    public interface Target {
        /** Its OTA protocol type. */
        int protocolType();

        /** The work modes (banks) it offers. */
        List<OtaModeInfo> workModes();

        /** Takes the packet at this offset of the image; false when it does not follow on. */
        boolean write(int offset, byte[] packet);

        /** The image of this size and CRC-32 is in: checks it and activates it in the work mode (then it restarts); false when refused. */
        boolean activate(int size, long crc, int workMode);
    }

    /** The watches in range, by address. */
    public static final Map<String, Target> IN_RANGE = new ConcurrentHashMap<>();

    private static GattDfuAdapter instance;

    /** The OTA session of the connected watch; null while none is connected. */
    public a C;
    private DfuHelperCallback callback;
    private ConnectParams connectParams;
    private Target target;
    private OtaDeviceInfo otaDeviceInfo;
    private final Handler main = new Handler(Looper.getMainLooper());

    private GattDfuAdapter() {
    }

    /** The shared adapter. */
    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) instance = new GattDfuAdapter();
        return instance;
    }

    /** Sets the callbacks that get state, progress and errors; the adapter then reports itself ready. */
    public void registerCallback(DfuHelperCallback callback) {
        this.callback = callback;
        main.post(() -> callback.onStateChanged(STATE_INIT_OK));
    }

    /** Connects to the watch named in the parameters, trying again each second as often as they say. */
    public boolean connectDevice(ConnectParams params) {
        this.connectParams = params;
        connect(params.getAddress(), params.getReconnectTimes(), 0);
        return true;
    }

    private void connect(String address, int triesLeft, long delay) {
        main.postDelayed(() -> {
            Target found = address == null ? null : IN_RANGE.get(address);
            if (found == null) {
                if (triesLeft > 0) connect(address, triesLeft - 1, 1000);
                else if (callback != null) callback.onError(ERROR_CONNECT, 0);
                return;
            }
            target = found;
            C = new a();
            C.i = found.workModes();
            otaDeviceInfo = new OtaDeviceInfo(found.protocolType());
            if (callback != null) callback.onStateChanged(STATE_PREPARED);
        }, delay);
    }

    /** The connected watch's OTA info; null while none is connected. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    /** Starts sending the config's image file to the connected watch; false when none is connected or the file can't be read. */
    public boolean startOtaProcedure(OtaDeviceInfo info, DfuConfig config, Object extra, boolean check) {
        Target to = target;
        if (to == null || config == null || config.getFilePath() == null) return false;
        byte[] image;
        try {
            image = Files.readAllBytes(new File(config.getFilePath()).toPath());
        } catch (IOException e) {
            return false;
        }
        CRC32 crc = new CRC32();
        crc.update(image);
        main.post(() -> {
            callback.onProcessStateChanged(PROGRESS_START_DFU_PROCESS, null);
            callback.onProcessStateChanged(PROGRESS_STARTED, null);
            send(to, image, 0, config.getOtaWorkMode(), crc.getValue());
        });
        return true;
    }

    /** Sends one packet and reports the progress; after the last, has the watch activate the image. */
    private void send(Target to, byte[] image, int offset, int workMode, long crc) {
        if (target != to) return;
        if (offset < image.length) {
            int end = Math.min(image.length, offset + PACKET);
            if (!to.write(offset, Arrays.copyOfRange(image, offset, end))) {
                callback.onError(ERROR_OTA, offset);
                return;
            }
            DfuProgressInfo progress = new DfuProgressInfo();
            progress.setProgress(100 * end / image.length);
            progress.a(image.length - end);
            callback.onProgressChanged(progress);
            main.post(() -> send(to, image, end, workMode, crc));
            return;
        }
        callback.onProcessStateChanged(PROGRESS_PENDING_ACTIVE_IMAGE, null);
        if (!to.activate(image.length, crc, workMode)) {
            callback.onError(ERROR_OTA, image.length);
            return;
        }
        callback.onProcessStateChanged(PROGRESS_IMAGE_ACTIVE_SUCCESS, new Throughput());
        // The watch restarts into the new image: the OTA link is gone.
        target = null;
        C = null;
        otaDeviceInfo = null;
        callback.onStateChanged(STATE_DISCONNECTED);
    }
}
