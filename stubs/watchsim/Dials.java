package watchsim;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * The stand-in watch's watch faces (part of Watch): the dial state it reports (16/02: its display,
 * 0x81 its dials, 0x84 its screen), the dial switch (16/03) and the file transfer that brings it a
 * face (group 0x14: 01 start with the file's type, 02 the watch's go-ahead, 03 a packet "packs,
 * index, data", 04 the watch's receipt of it). A face it receives becomes a custom dial and its
 * current one.
 */
public final class Dials {
    /** File type of a watch face in the transfer's start (14/01). */
    static final int FACE = 3;

    /**
     * 0: the watch reports only its display (the app offers it the market); 1: it keeps a list of
     * built-in and custom dials and reports them and its screen. {@code -Dstart.watch.dialversion}.
     */
    public int version = Integer.getInteger("start.watch.dialversion", 0);
    public final List<Long> prefab = new ArrayList<>(Arrays.asList(1L, 2L, 3L));
    public final List<Long> custom = new ArrayList<>();
    /** The faces it received, by the id it gave them, as it shows them. */
    public final Map<Long, String> faces = new LinkedHashMap<>();
    /** The files of those faces, as received (a test decodes them). */
    public final Map<Long, byte[]> files = new LinkedHashMap<>();
    public long current = 1;
    /** A watch that takes no watch faces (16/02 answers 0, FF); the app's Main screen then shows Remind in place of Dials. */
    public boolean none;
    public int width = 240, height = 240, ppi = 2;
    /** Files of other types it received (e.g. AGPS), by type: their sizes. */
    public final Map<Integer, Integer> otherFiles = new LinkedHashMap<>();

    private final ByteArrayOutputStream file = new ByteArrayOutputStream();
    private int fileType = -1;

    /** 16/02 reply to the request's kind (0 display, 0x81 dials, 0x84 screen): version, kind, then its fields. */
    byte[] info(byte[] request) {
        if (none) return new byte[]{0, (byte) 0xFF};
        int kind = request.length > 0 ? request[0] & 0xFF : 0;
        ByteBuffer b = ByteBuffer.allocate(16 + 4 * (prefab.size() + custom.size()));
        b.put((byte) version).put((byte) kind);
        if (kind == 0x81) {
            b.put((byte) custom.size()).put((byte) prefab.size()).put((byte) 0).putInt((int) current);
            for (long id : prefab) b.putInt((int) id);
            for (long id : custom) b.putInt((int) id);
        } else if (kind == 0x84) {
            b.putShort((short) width).putShort((short) height).put((byte) ppi);
        } else {
            // Time, date and week shown, at the default position.
            b.put((byte) 1).put((byte) 1).put((byte) 1).putInt(0);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    /** 16/03: 1, 0, then the dial's id (4 bytes); a dial the watch keeps becomes current. */
    void change(byte[] data) {
        if (data.length < 6) return;
        long id = ByteBuffer.wrap(data, 2, 4).getInt() & 0xFFFFFFFFL;
        if (prefab.contains(id) || custom.contains(id)) current = id;
    }

    /** 14/01: a file of data[0]'s type follows; the go-ahead (14/02) is "ok". */
    byte[] start(byte[] data) {
        fileType = data.length > 0 ? data[0] : -1;
        file.reset();
        return new byte[]{0, 0, 0, 0, 0, 1};
    }

    /** 14/03: packs (2 bytes), index (2 bytes), data; the receipt (14/04) repeats packs and index with "ok". */
    byte[] packet(byte[] data) {
        int packs = (data[0] & 0xFF) << 8 | data[1] & 0xFF, index = (data[2] & 0xFF) << 8 | data[3] & 0xFF;
        if (index == 0) file.reset();
        file.write(data, 4, data.length - 4);
        if (index == packs - 1) received(file.toByteArray());
        return new byte[]{data[0], data[1], data[2], data[3], 1};
    }

    private void received(byte[] bytes) {
        if (fileType != FACE) {
            otherFiles.put(fileType, bytes.length);
            return;
        }
        long id = 0x80000001L + custom.size();
        custom.add(id);
        faces.put(id, describe(bytes));
        files.put(id, bytes);
        current = id;
    }

    /** What the face shows: a photo face (its time's edge, when its checksum holds) or the face's own name. */
    static String describe(byte[] bytes) {
        if (bytes.length > 8 && new String(bytes, 4, 4, StandardCharsets.US_ASCII).equals("TIME")) {
            CRC32 crc = new CRC32();
            crc.update(bytes, 4, bytes.length - 4);
            long stored = ByteBuffer.wrap(bytes, 0, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
            if (stored != crc.getValue()) return "photo face with a bad checksum";
            return "photo face, time at the " + new String[]{"top", "right", "bottom", "left"}[bytes[8] & 3];
        }
        String text = new String(bytes, 0, Math.min(bytes.length, 40), StandardCharsets.US_ASCII);
        return text.startsWith("DIAL-") ? "face " + text.split(";")[0].substring(5) : "face of " + bytes.length + " bytes";
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("current ").append(Long.toHexString(current).toUpperCase())
                .append(", built-in ").append(hex(prefab)).append(", custom ").append(hex(custom));
        for (Map.Entry<Long, String> face : faces.entrySet()) s.append(", ").append(Long.toHexString(face.getKey()).toUpperCase()).append(": ").append(face.getValue());
        return s.toString();
    }

    private static List<String> hex(List<Long> ids) {
        List<String> out = new ArrayList<>();
        for (long id : ids) out.add(Long.toHexString(id).toUpperCase());
        return out;
    }
}
