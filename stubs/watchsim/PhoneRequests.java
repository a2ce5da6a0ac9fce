package watchsim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the stand-in watch's user asks of the phone (start step {@code watch:<request>}), in the
 * OPLAYER protocol: {@code camera} (04/46, open the phone's camera), {@code shutter} (04/47),
 * {@code camera-exit} (04/48), {@code find-phone} (05/51), the music keys {@code play-pause} (0D/04),
 * {@code music-pause} (0D/05), {@code next} (0D/06), {@code previous} (0D/07), {@code volume-up}
 * (0D/08), {@code volume-down} (0D/09), {@code volume=<percent>} (0D/0A, the phone's music volume) and
 * {@code reply=<number>=<text>} (06/61, a quick SMS reply); and {@code battery=<percent>}, the watch's
 * battery level changed, which it reports (04/41).
 */
final class PhoneRequests {
    private PhoneRequests() {
    }

    /** Sends the request; false for a name the watch does not know. */
    static boolean request(Watch watch, String name) {
        String[] parts = name.split("=", 3);
        switch (parts[0]) {
            case "camera": watch.send(0, 0, 0x04, 0x46, new byte[0]); break;
            case "shutter": watch.send(0, 0, 0x04, 0x47, new byte[0]); break;
            case "camera-exit": watch.send(0, 0, 0x04, 0x48, new byte[0]); break;
            case "find-phone": watch.send(0, 0, 0x05, 0x51, new byte[]{1}); break;
            case "play-pause": watch.send(0, 0, 0x0D, 0x04, new byte[0]); break;
            case "music-pause": watch.send(0, 0, 0x0D, 0x05, new byte[0]); break;
            case "next": watch.send(0, 0, 0x0D, 0x06, new byte[0]); break;
            case "previous": watch.send(0, 0, 0x0D, 0x07, new byte[0]); break;
            case "volume-up": watch.send(0, 0, 0x0D, 0x08, new byte[0]); break;
            case "volume-down": watch.send(0, 0, 0x0D, 0x09, new byte[0]); break;
            case "volume": watch.send(0, 0, 0x0D, 0x0A, new byte[]{1, (byte) Integer.parseInt(parts[1])}); break;
            case "reply": watch.send(0, 0, 0x06, 0x61, reply(parts[1], parts[2])); break;
            case "battery":
                watch.battery = Integer.parseInt(parts[1]);
                watch.send(0, 0, 0x04, 0x41, new byte[]{(byte) watch.battery, (byte) (watch.charging ? 1 : 0)});
                break;
            default: return false;
        }
        return true;
    }

    /**
     * Keeps the contact records of a 04/62 frame: total (2 bytes), index (2), position, letter, then
     * the name and the number, each as a length byte and UTF-8. Record 1 starts the list anew.
     */
    static void contacts(Watch watch, byte[] data) {
        for (int i = 0; i + 8 <= data.length; ) {
            int index = (data[i + 2] & 0xFF) << 8 | data[i + 3] & 0xFF;
            char letter = (char) data[i + 5];
            int nameLength = data[i + 6] & 0xFF;
            String name = new String(data, i + 7, nameLength, StandardCharsets.UTF_8);
            int numberLength = data[i + 7 + nameLength] & 0xFF;
            String number = new String(data, i + 8 + nameLength, numberLength, StandardCharsets.UTF_8);
            if (index == 1) watch.contacts.clear();
            watch.contacts.add(letter + " " + name + " " + number);
            i += 8 + nameLength + numberLength;
        }
    }

    /** A quick reply: 0, the number's length and the number, 0, the text's length and the text (UTF-8). */
    private static byte[] reply(String number, String text) {
        byte[] n = number.getBytes(StandardCharsets.US_ASCII), t = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(n.length);
        out.write(n, 0, n.length);
        out.write(0);
        out.write(t.length);
        out.write(t, 0, t.length);
        return out.toByteArray();
    }
}
