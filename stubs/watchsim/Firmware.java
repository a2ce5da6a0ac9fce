package watchsim;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The stand-in watch's firmware update (part of Watch) for the boards of bracelet type 100, over
 * command group 0x01: 14 the image's size (4 bytes), answered by 15 with status 0 and the largest
 * packet it takes (2 bytes); 16 an offset (4 bytes) and data, answered by 17 with 0 when the offset
 * follows on; 18 the image's CRC-32 (4 bytes, low first), answered by 19: 0 when size and CRC hold
 * and the image is one for its platform ("FW-&lt;platform code&gt;-&lt;a.b.c&gt;;" at its start), else 1.
 * A taken image becomes its firmware, and the watch restarts: the link drops and the phone finds it
 * again reporting the new version.
 */
public final class Firmware {
    /** Largest packet (offset and data) the watch takes. */
    static final int PACKET = 184;

    /** The versions it installed, in order. */
    public final List<String> installed = new ArrayList<>();

    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int size = -1;

    /** The status answer (key + 1) to one command of the transfer. */
    byte[] receive(Watch watch, int key, byte[] data) {
        if (data.length < 4) return new byte[]{1};
        int value = ByteBuffer.wrap(data, 0, 4).getInt();
        switch (key) {
            case 0x14:
                size = value;
                image.reset();
                return new byte[]{0, (byte) (PACKET >> 8), (byte) PACKET};
            case 0x16:
                if (size < 0 || value != image.size() || image.size() + data.length - 4 > size) return new byte[]{1};
                image.write(data, 4, data.length - 4);
                return new byte[]{0};
            default:
                return new byte[]{(byte) (install(watch, data) ? 0 : 1)};
        }
    }

    private boolean install(Watch watch, byte[] crcBytes) {
        byte[] bytes = image.toByteArray();
        boolean whole = size == bytes.length;
        size = -1;
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, bytes.length);
        if (!whole || ByteBuffer.wrap(crcBytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() != (int) crc.getValue()) return false;
        String version = watch.takeFirmware(bytes);
        if (version == null) return false;
        installed.add(version);
        // It restarts into the new firmware once its answer is out.
        new Handler(Looper.getMainLooper()).postDelayed(watch::dropLink, 500);
        return true;
    }
}
