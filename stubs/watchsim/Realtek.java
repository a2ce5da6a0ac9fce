package watchsim;

import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The stand-in watch's Realtek OTA (part of Watch) for the boards of bracelet types 20, 21 and 22,
 * which the Realtek SDK's stand-in (GattDfuAdapter) reaches at the watch's address: it offers OTA
 * protocol type 0 and the work modes (banks) 2 and 0, keeps the image packets that follow on, and
 * on activation checks the image's size and CRC-32, the work mode, and that the image is one for
 * its platform ("FW-&lt;platform code&gt;-&lt;a.b.c&gt;;" at its start). A taken image becomes its
 * firmware, and the watch restarts: the link drops, and it reports the new version once found again.
 */
public final class Realtek implements GattDfuAdapter.Target {
    /** The versions it installed, in order. */
    public final List<String> installed = new ArrayList<>();
    /** The work mode the last image went to, or -1. */
    public int workMode = -1;

    private final Watch watch;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();

    Realtek(Watch watch) {
        this.watch = watch;
    }

    /** A watch put in range takes Realtek OTA at its address when its board is a Realtek one. */
    static void inRange(Watch watch) {
        if (watch.braceletType >= 20 && watch.braceletType <= 22) GattDfuAdapter.IN_RANGE.put(Watch.ADDRESS, watch.realtek);
        else GattDfuAdapter.IN_RANGE.remove(Watch.ADDRESS);
    }

    @Override public String toString() {
        return "realtek OTA: installed " + installed + ", last in work mode " + workMode + ", firmware now " + watch.firmware[0] + "." + watch.firmware[1] + "." + watch.firmware[2];
    }

    @Override public int protocolType() {
        return 0;
    }

    @Override public List<OtaModeInfo> workModes() {
        return Arrays.asList(new OtaModeInfo(2), new OtaModeInfo(0));
    }

    @Override public synchronized boolean write(int offset, byte[] packet) {
        if (offset == 0) image.reset();
        if (offset != image.size()) return false;
        image.write(packet, 0, packet.length);
        return true;
    }

    @Override public synchronized boolean activate(int size, long crc, int mode) {
        byte[] bytes = image.toByteArray();
        image.reset();
        CRC32 sum = new CRC32();
        sum.update(bytes, 0, bytes.length);
        if (bytes.length != size || sum.getValue() != crc || workModes().stream().noneMatch(m -> m.getWorkmode() == mode)) return false;
        String version = watch.takeFirmware(bytes);
        if (version == null) return false;
        installed.add(version);
        workMode = mode;
        // It restarts into the new firmware once its answer is out.
        new Handler(Looper.getMainLooper()).postDelayed(watch::dropLink, 500);
        return true;
    }
}
