package app.protocol.command;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.protocol.codec.ByteUtils;
import app.protocol.codec.PacketCodec;
import app.protocol.model.ContactPacket;
import ble.manager.BluetoothManager2;
import ble.packet.PacketParser;
import sdk.watch.ble.model.AlarmItem;

/**
 * Builds the app-to-watch commands of the OPLAYER (0xBA) protocol. Each builder returns a whole
 * packet: the 8-byte transport header (PacketCodec.encodePacket, with a running sequence number)
 * around the 5-byte command frame (PacketCodec.encodeFrame: group, variant, key, length) and the
 * data. Groups and keys this class chooses itself:
 * <pre>
 * 02/20 alarms (5 x hour, minute, repeat bits, type, on)   02/21 language + 24-hour flag + clock
 * 02/24 24-hour flag        02/26 distance unit, temperature unit
 * 02/42 classic-BT state request (reply 02/43)   02/44 open classic BT (reply 02/45)
 * 04/44 pair with the phone id and the watch address (reply 04/45)
 * 04/62 contact records     0A/A0+n history of type n for a date (replies 0A/A1..AF)
 * 0D/0B call and music volume     0D/0C track and artist
 * 14/03 one file-transfer packet (replies 14/02 start, 14/04 packet)   16/02 dial info request
 * </pre>
 */
public class CommandManager {

    private static final CommandManager INSTANCE = new CommandManager();

    /** Parser of the watch's packets; DeviceManager creates it on the first notification. */
    public PacketParser packetParser;

    /** The link the commands go out on; DeviceManager hands its manager on. */
    public BluetoothManager2 bleManager;

    /** Contact records the watch takes in one 04/62 frame (reply 04/61); 0 sends one record a frame. */
    public int countPerFrame = 0;

    private int sequence = 0;

    public static CommandManager getInstance() {
        return INSTANCE;
    }

    /** Packet of command group [cmd1], key [cmd2] with [data]. */
    public synchronized byte[] buildCommand(byte cmd1, byte cmd2, byte[] data) {
        byte[] frame = PacketCodec.INSTANCE.encodeFrame(cmd1, cmd2, data == null ? new byte[0] : data);
        sequence = (sequence + 1) & 0xFFFF;
        return PacketCodec.INSTANCE.encodePacket(frame, sequence);
    }

    /** Packet of command group [cmd1], key [cmd2] without data. */
    public byte[] buildCommand(byte cmd1, byte cmd2) {
        return buildCommand(cmd1, cmd2, new byte[0]);
    }

    /** Dial information request of [type] (0 display, 0x81 dial ids, 0x84 screen size); replies 16/02. */
    public byte[] buildDialRequest(byte type) {
        return buildCommand((byte) 0x16, (byte) 0x02, new byte[]{type});
    }

    /** History request of [type] for the day of [date]: group 0x0A, key 0xA0 + type, data year-2000, month, day. */
    public byte[] buildDateCommand(byte type, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return buildCommand((byte) 0x0A, (byte) (0xA0 | type), new byte[]{
                (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH)});
    }

    /** Watch language code of [locale]: 0 English, 1 Chinese, then the table order; unknown languages give 0. */
    public int buildLanguageCode(Locale locale) {
        String[] languages = {"en", "zh", "ja", "ko", "de", "fr", "es", "it", "pt", "ru", "ar", "tr", "pl", "nl", "th", "vi", "id", "ms", "he", "uk"};
        String language = locale == null ? "en" : locale.getLanguage();
        for (int i = 0; i < languages.length; i++) {
            if (languages[i].equals(language)) {
                return i;
            }
        }
        return 0;
    }

    /** Language, 24-hour flag and the phone's clock (year-2000, month, day, hour, minute, second). */
    public byte[] buildTimeFormat(byte languageCode, boolean is24Hour) {
        Calendar c = Calendar.getInstance();
        return buildCommand((byte) 0x02, (byte) 0x21, new byte[]{languageCode, (byte) (is24Hour ? 1 : 0),
                (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)});
    }

    /** The 24-hour flag alone. */
    public byte[] buildHourFormat(boolean is24Hour) {
        return buildCommand((byte) 0x02, (byte) 0x24, new byte[]{(byte) (is24Hour ? 1 : 0)});
    }

    /** Distance unit (0 metric, 1 imperial) and temperature unit (0 Celsius, 1 Fahrenheit). */
    public byte[] packUnitAndTemp(int unit, int unitTemp) {
        return buildCommand((byte) 0x02, (byte) 0x26, new byte[]{(byte) unit, (byte) unitTemp});
    }

    /**
     * Music-playing flag and the call and music volumes in percent of their maximum: a call volume
     * of 5 of 15 goes out as 33.
     */
    public byte[] buildCallVolume(int musicActive, int callVolume, int callMaxVolume, int musicMaxVolume, int musicVolume) {
        return buildCommand((byte) 0x0D, (byte) 0x0B, new byte[]{(byte) musicActive,
                (byte) percent(callVolume, callMaxVolume), (byte) percent(musicVolume, musicMaxVolume)});
    }

    private static int percent(int value, int max) {
        return max <= 0 ? 0 : Math.min(100, value * 100 / max);
    }

    /** Track [name] and [singer], each as a length byte and up to 60 UTF-8 bytes. */
    public byte[] buildMusicInfo(String name, String singer) {
        byte[] nameBytes = cut(ByteUtils.stringToBytes(name), 60);
        byte[] singerBytes = cut(ByteUtils.stringToBytes(singer), 60);
        byte[] data = new byte[2 + nameBytes.length + singerBytes.length];
        data[0] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, data, 1, nameBytes.length);
        data[1 + nameBytes.length] = (byte) singerBytes.length;
        System.arraycopy(singerBytes, 0, data, 2 + nameBytes.length, singerBytes.length);
        return buildCommand((byte) 0x0D, (byte) 0x0C, data);
    }

    private static byte[] cut(byte[] bytes, int max) {
        if (bytes.length <= max) {
            return bytes;
        }
        byte[] out = new byte[max];
        System.arraycopy(bytes, 0, out, 0, max);
        return out;
    }

    /** File-transfer packet [packIndex] of [packSum]: both as 2 bytes high first, then the file bytes. */
    public byte[] buildFlashPacket(int packSum, int packIndex, byte[] data) {
        byte[] payload = new byte[4 + data.length];
        payload[0] = (byte) (packSum >> 8);
        payload[1] = (byte) packSum;
        payload[2] = (byte) (packIndex >> 8);
        payload[3] = (byte) packIndex;
        System.arraycopy(data, 0, payload, 4, data.length);
        return buildCommand((byte) 0x14, (byte) 0x03, payload);
    }

    /** Pairing: the phone's 6-byte id, then the watch's address "AA:BB:CC:DD:EE:FF" as 6 bytes. */
    public byte[] getPairCommand(byte[] phoneId, String bleAddress) {
        byte[] mac = ByteUtils.hexStringToBytes(bleAddress == null ? "" : bleAddress.replace(":", ""));
        byte[] data = new byte[12];
        System.arraycopy(phoneId, 0, data, 0, Math.min(6, phoneId.length));
        System.arraycopy(mac, 0, data, 6, Math.min(6, mac.length));
        return buildCommand((byte) 0x04, (byte) 0x44, data);
    }

    /** Turns on the watch's classic Bluetooth for calls (reply 02/45). */
    public byte[] contactsCreateTask() {
        return buildCommand((byte) 0x02, (byte) 0x44, new byte[]{1});
    }

    /** Asks for the watch's classic Bluetooth state (reply 02/43). */
    public byte[] getAllContactsNumber() {
        return buildCommand((byte) 0x02, (byte) 0x42);
    }

    /**
     * Up to five alarms, 5 bytes each: hour, minute, repeat bits, type, on; unused slots are zero.
     * The repeat string is the read-back's layout (PacketParser 02/2F): character 0 is bit 6 and
     * characters 1..6 are bits 0..5, so "1000001" gives 0x60.
     */
    public byte[] command_a2d_setAlarm_pack(List<AlarmItem> alarms) {
        byte[] data = new byte[25];
        for (int i = 0; i < alarms.size() && i < 5; i++) {
            AlarmItem alarm = alarms.get(i);
            String repeat = alarm.getRepeat() == null ? "" : alarm.getRepeat();
            int bits = 0;
            for (int c = 0; c < repeat.length() && c < 7; c++) {
                if (repeat.charAt(c) == '1') {
                    bits |= c == 0 ? 0x40 : 1 << (c - 1);
                }
            }
            data[i * 5] = alarm.getHour();
            data[i * 5 + 1] = alarm.getMinute();
            data[i * 5 + 2] = (byte) bits;
            data[i * 5 + 3] = alarm.getType();
            data[i * 5 + 4] = (byte) (alarm.getEnabled() ? 1 : 0);
        }
        return buildCommand((byte) 0x02, (byte) 0x20, data);
    }

    /** Sets how many contact records one frame may carry, as the watch reports it (04/61). */
    public void setSingleMaximum(byte singleMaximum) {
        countPerFrame = singleMaximum & 0xFF;
    }

    /**
     * One contact record: total (2 bytes), index (2), position (1), letter (1 ASCII byte), then the
     * name and the number, each as a length byte and UTF-8 bytes.
     */
    public byte[] buildContactPacket(ContactPacket packet) {
        byte[] name = cut(ByteUtils.stringToBytes(packet.name), 60);
        byte[] number = cut(ByteUtils.stringToBytes(packet.number), 30);
        String letter = packet.letter == null || packet.letter.isEmpty() ? "#" : packet.letter;
        byte[] out = new byte[8 + name.length + number.length];
        out[0] = (byte) (packet.total >> 8);
        out[1] = (byte) packet.total;
        out[2] = (byte) (packet.index >> 8);
        out[3] = (byte) packet.index;
        out[4] = (byte) packet.position;
        out[5] = (byte) letter.charAt(0);
        out[6] = (byte) name.length;
        System.arraycopy(name, 0, out, 7, name.length);
        out[7 + name.length] = (byte) number.length;
        System.arraycopy(number, 0, out, 8 + name.length, number.length);
        return out;
    }

    /** A 04/62 frame with one contact record; null gives an empty frame (no contacts). */
    public byte[] buildSinglePacket(ContactPacket packet) {
        return buildCommand((byte) 0x04, (byte) 0x62, packet == null ? new byte[0] : buildContactPacket(packet));
    }
}
