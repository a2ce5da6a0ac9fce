/*
 * Turns raw BLE notifications from a watch into decoded values and hands each result to
 * CommandSender.sendCommand. assemblePacket rebuilds one payload from one or more frames, using an
 * 8-byte header that carries a length and a checksum, and verifies the checksum over the payload.
 * parseCommand then dispatches on the group byte at payload index 0 and the key byte at index 2,
 * and builds maps, arrays, lists or model objects from fixed byte offsets. Frame reassembly keeps
 * its state in expectedLength, expectedChecksum, pendingBytes and isComplete, and a one-second
 * Handler timeout clears that state. Sport payloads (key 0xBA) are gathered in sportBuffer on a
 * worker thread and parsed with the shared cursor parseIndex once the last segment arrives, with
 * hasSportBytes guarding each record; parseDial decodes watch-face replies.
 */
package ble.packet;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.device.CommandSender;
import app.protocol.command.CommandManager;
import sdk.watch.ble.manager.FileTransferManager;
import sdk.watch.ble.model.AlarmItem;
import sdk.watch.ble.model.DeviceInfo2;
import sdk.watch.ble.model.DialCount;
import sdk.watch.ble.model.DialInfo;
import sdk.watch.ble.model.DialSize;
import sdk.watch.ble.model.DisplayConfig;
import sdk.watch.ble.model.HeartRateRecord;
import sdk.watch.ble.model.KilometerRecord;
import sdk.watch.ble.model.StepRecord;
import sdk.watch.ble.model.SwimRecord;
import app.protocol.codec.ByteUtils;
import app.protocol.codec.DateUtils;
import app.protocol.codec.DebugLog;
import app.protocol.codec.PacketCodec;
import app.protocol.codec.ThreadPoolManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Packet parser for the BLE smartwatch protocol.
 *
 * <p>Reassembles packets that are split across several BLE notifications,
 * decodes the payload by command and key, and hands the result to a
 * {@link CommandSender}.</p>
 */
public class PacketParser {

    // ── Multi-packet assembly state ────────────────────────────────────────────
    public int expectedLength;
    /**
     * Checksum read from header bytes 4–5 of the first frame; with expectedLength above (declared
     * length plus the 8 header bytes), it stays valid until the packet completes, fails, or the
     * timeout resets both to 0.
     */
    public int expectedChecksum;
    /**
     * Raw frames received so far for a multi-frame packet, header included, because continuation
     * frames are appended whole; completion is tested against expectedLength, which also counts
     * the header.
     */
    public byte[] pendingBytes;

    // ── Last battery / live step result ────────────────────────────────────────
    public HashMap<String, Object> resultMap = null;

    // ── Sport data assembly state ──────────────────────────────────────────────
    public int parseIndex = 0;
    /**
     * Concatenated sport segments: the first segment is kept whole with its 8-byte header, and
     * later segments are appended without their first 8 bytes. Null means no sport transfer is in
     * progress.
     */
    public byte[] sportBuffer = null;
    /**
     * Counts 0xAA summary records seen in the current sport buffer; from the second one on, each
     * new summary first pushes the previous sportData into the result list.
     */
    public int sportCount = 0;
    /**
     * Record being filled by the sport parser: a 0xAA summary sets its scalar keys, and the
     * 0xB0–0xB4 sections append to its list keys.
     */
    public HashMap<String, Object> sportData = new HashMap<String, Object>();
    /**
     * False while a multi-frame packet is pending. While it is false, even a frame that starts
     * with 0xBA is appended as a continuation rather than treated as a new packet.
     */
    public boolean isComplete = true;

    /** Handler for the multi-packet assembly timeout. */
    public final Handler handler = new Handler();
    /**
     * Posted one second after each frame of a multi-frame packet. If no further frame resets it in
     * time, it drops the partial packet so the next 0xBA frame starts fresh. It runs on the Looper
     * of the thread that created the Handler.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Restoring isComplete is what lets assemblePacket accept a new 0xBA start frame
            // again.
            isComplete = true;
            expectedLength = 0;
            expectedChecksum = 0;
            pendingBytes = null;
        }
    };

    /**
     * The Context argument is not stored or used; all state is held in the fields above.
     */
    public PacketParser(Context context) {}

    // ═══════════════════════════════════════════════════════════════════════════
    // Packet assembly
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Assembles a single-frame or multi-frame BLE packet.
     *
     * <p>Single-frame: if a packet starts with 0xBA and its declared length fits
     * in the frame, the payload is extracted and its checksum verified.</p>
     *
     * <p>Multi-frame: if the declared length is larger than the frame, frames are
     * buffered until the declared length is reached. A 1-second timeout clears
     * the buffer if incomplete.</p>
     *
     * @param data raw BLE notification payload
     * @return assembled packet payload, or {@code null} if more frames are needed
     */
    public byte[] assemblePacket(byte[] data) {
        // -70 is the byte 0xBA. Only a frame with this marker, arriving while no packet is
        // pending, starts a new packet. Every other frame goes to the continuation branch, which
        // drops it when expectedLength is 0. The array must hold at least one byte because index 0
        // is read first.
        if (-70 == data[0] && isComplete) {
            // Potential single-frame or start of multi-frame
            if (data.length <= 8) {
                // A frame of 8 bytes or fewer holds at most the header. It is dropped and the
                // reassembly state is left as it was.
                return null; // too short for a valid packet
            }
            // Big-endian 16-bit checksum from header bytes 4 and 5, for example 0x12 0x34 gives
            // 0x1234 = 4660.
            expectedChecksum = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
            expectedLength = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            // The header length counts payload bytes only, so 8 is added to compare against raw
            // frame sizes. For example, bytes 2–3 of 0x00 0x20 give 32 + 8 = 40 bytes in total.
            expectedLength = expectedLength + 8;
            // Logs bit 6 of header byte 1; the value is only logged and does not affect
            // reassembly.
            Log.e("OplayerErrorLog", "next = " + ((data[1] >> 6) & 0x01));

            // A declared total longer than this frame means more frames must follow; otherwise the
            // whole packet is in hand.
            if (expectedLength > data.length) {
                // Multi-frame packet start — buffer and wait for more
                pendingBytes = data;
                isComplete = false;
                // Removing before posting keeps at most one pending timeout, so the one-second
                // window restarts from this frame.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 1000);
            } else {
                // Single-frame complete packet
                byte[] dataValue = new byte[data.length - 8];
                // The payload is everything after the 8-byte header up to the end of this frame,
                // not up to the declared length. Any extra bytes in the frame therefore end up in
                // the payload and in the checksum.
                System.arraycopy(data, 8, dataValue, 0, data.length - 8);

                int actualChecksum;
                // PacketCodec.variant selects the checksum routine: 0 uses checksumV0, and any
                // other value uses checksumV1. Both are computed over the payload only, without
                // the header.
                if (PacketCodec.variant == 0) {
                    actualChecksum = ByteUtils.checksumV0(dataValue);
                } else {
                    actualChecksum = ByteUtils.checksumV1(dataValue);
                }
                // Cleared before the comparison, so a frame that fails verification leaves no
                // state behind and the next frame must be a fresh 0xBA start.
                expectedLength = 0;
                if (actualChecksum == expectedChecksum) {
                    return dataValue;
                }
                // On a checksum mismatch the packet is logged and discarded, and control falls
                // through to return null.
                Log.d("OplayerErrorLog", "Single packet verification error");
            }
        } else {
            // Continuation of a multi-frame packet
            if (expectedLength != 0) {
                // Each continuation frame restarts the one-second window, so a slow but steady
                // stream of frames is not cut off.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 1000);

                // The old buffer is kept so its bytes can be copied into a new array that is grown
                // by exactly this frame's length.
                byte[] tempBuffer = pendingBytes;
                pendingBytes = new byte[pendingBytes.length + data.length];
                System.arraycopy(tempBuffer, 0, pendingBytes, 0, tempBuffer.length);
                System.arraycopy(data, 0, pendingBytes, tempBuffer.length, data.length);

                DebugLog.log("dataValue.length: " + pendingBytes.length);

                // Completion needs an exact match. For example, with expectedLength 40, frames of
                // 20 and 20 bytes complete the packet. A total that does not hit 40 exactly keeps
                // waiting until the timeout clears the buffer.
                if (pendingBytes.length == expectedLength) {
                    // All frames received — extract the payload
                    isComplete = true;
                    // As in the single-frame case, the first 8 bytes of the assembled buffer are
                    // the header and are not part of the returned payload.
                    byte[] dataValue = new byte[pendingBytes.length - 8];
                    System.arraycopy(pendingBytes, 8, dataValue, 0, pendingBytes.length - 8);

                    int actualChecksum;
                    if (PacketCodec.variant == 0) {
                        actualChecksum = ByteUtils.checksumV0(dataValue);
                    } else {
                        actualChecksum = ByteUtils.checksumV1(dataValue);
                    }
                    // Reset before verification so a failed multi-frame packet cannot be reused;
                    // pendingBytes is left as it is until the next start frame or the timeout
                    // replaces it.
                    expectedLength = 0;
                    if (actualChecksum == expectedChecksum) {
                        return dataValue;
                    }
                    Log.d("OplayerErrorLog", "Multi packet verification error");
                }
            }
        }
        // Null covers frames that are too short, partial packets, checksum failures and stray
        // frames outside a packet.
        return null;
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Central parser
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Parses a complete protocol command and passes the result to the
     * {@link CommandSender} callback.
     *
     * @param receivedData raw BLE notification payload
     * @param sender       callback to invoke on parsed result
     */
    public void parseCommand(byte[] receivedData, final CommandSender sender) {
        // Every notification is logged as hex before reassembly, so partial frames also show up in
        // the debug log.
        DebugLog.log("蓝牙原始数据：" + ByteUtils.bin2HexStrNoSpace(receivedData));
        // Reassembly happens first; parsing proceeds only when a complete, checksum-verified
        // payload is returned.
        final byte[] data = assemblePacket(receivedData);
        // Requiring 5 bytes guarantees indices 0 to 4. Many branches below read index 5 and beyond
        // without their own length checks, so those branches need longer payloads.
        if (data == null || data.length < 5) return;
        // Index 2 is the key inside a group. Some branches below test it on its own, whatever the
        // group byte is.
        final byte command = data[2];
        DebugLog.log("commandParse 接收数据  " + ByteUtils.bin2HexStrNoSpace(data));
        DebugLog.log("commandParse 接收数据  data[0] " + data[2] + "=" + 72 + "=" + sender);
        // Group 1 payloads are passed to FileTransferManager, but dispatch continues below, so
        // they can also match the key-only branches further down.
        if (data[0] == 1) {
            FileTransferManager.getInstance().onReceive(data);
        }

        // ── Pairing commands ───────────────────────────────────────────────────
        if (data[0] == -125) {
            // -125 is the byte 0x83. Key 1 sends true, and key 2 sends a map decoded from the hex
            // form of the payload.
            DebugLog.log("配对指令返回");
            switch (command) {
                case 1:
                    DebugLog.log("原数据返回代表不支持配对指令");
                    sender.sendCommand(data[0], command, true);
                    break;
                case 2:
                    DebugLog.log("commandParse 配对  " + ByteUtils.bin2HexStrNoSpace(data));
                    // Skipping the first 10 hex characters drops payload bytes 0 to 4, so the
                    // value starts at byte 5.
                    String valueStr = ByteUtils.bin2HexStrNoSpace(data).substring(10);
                    // The first 6 bytes (12 hex characters) become "uuid", and whatever follows
                    // becomes "mac". The payload must hold at least 11 bytes or substring throws.
                    String uuid = valueStr.substring(0, 12);
                    String mac = valueStr.substring(12);
                    HashMap<String, Object> map = new HashMap<>();
                    // Pairing is needed only when the value is exactly 12 zero bytes (24 zero
                    // characters). Any other length or any non-zero byte gives false.
                    if (valueStr.equals("000000000000000000000000")) {
                        map.put("isNeedPair", true);
                    } else {
                        map.put("isNeedPair", false);
                    }
                    map.put("mac", mac);
                    map.put("uuid", uuid);
                    // The map always carries all three keys, isNeedPair, mac and uuid, whatever
                    // the flag is.
                    sender.sendCommand(data[0], command, map);
                    break;
                default:
                    DebugLog.log("commandParse 配对未知指令  " + ByteUtils.bin2HexStrNoSpace(data));
                    break;
            }
        } else if (data[0] == 4) {
            // ── Device status / control commands ──────────────────────────────
            switch (command) {
                case 65: // Battery
                    // The battery level is read from byte 5 and the state from byte 6, both as
                    // signed bytes. The map replaces resultMap, which the live-step branch also
                    // overwrites.
                    resultMap = new HashMap<>();
                    resultMap.put("DATA_BATTERY", (int) data[5]);
                    resultMap.put("DATA_BATTERY_STATE", (int) data[6]);
                    sender.sendCommand(data[0], command, resultMap);
                    break;
                case 67:
                    if (data.length >= 6) {
                        // A zero status byte means open (true); any other value means false. The
                        // result is sent only when byte 5 exists.
                        boolean isOpen = data[5] == 0;
                        sender.sendCommand(data[0], command, isOpen);
                    }
                    break;
                // The contact total is at byte 5. The per-sync maximum at byte 6 is optional, and
                // when present it is also pushed into CommandManager before the map is sent.
                case 97: { // Contact totals
                    byte totalContact = data[5];
                    DebugLog.error("联系人总数： contanct = " + (int) totalContact);
                    HashMap<String, Object> map = new HashMap<>();
                    if (data.length > 6) {
                        byte singleMaximum = data[6];
                        map.put("totalContact", (int) totalContact);
                        map.put("singleMaximum", (int) singleMaximum);
                        // Stored globally so that later contact transfers built elsewhere can use
                        // the limit the watch reported.
                        CommandManager.getInstance().setSingleMaximum(singleMaximum);
                        sender.sendCommand(data[0], command, map);
                    } else {
                        map.put("totalContact", (int) totalContact);
                        sender.sendCommand(data[0], command, map);
                    }
                    break;
                }
                case 99: { // Contact sync response
                    byte syncResult = data[5];
                    DebugLog.error("联系人同步响应 " + (int) syncResult);
                    sender.sendCommand(data[0], command, (int) syncResult);
                    break;
                }
                case 69: // Pairing result
                    DebugLog.log("是否配对成功 " + data[5]);
                    // Zero means pairing succeeded; any other status byte is reported as failure.
                    boolean isSuccess = (data[5] == 0x00);
                    sender.sendCommand(data[0], command, isSuccess);
                    break;
                case 70: // Open Camera
                    // The camera keys 70, 71 and 72 carry no payload fields. Each sends a fixed
                    // string so the receiver can tell them apart.
                    sender.sendCommand(data[0], command, "open camera");
                    break;
                case 71: // Take Photo
                    sender.sendCommand(data[0], command, "take Photo");
                    break;
                case 72: // Exit camera
                    sender.sendCommand(data[0], command, "exit camera");
                    break;
                default:
                    break;
            }
        } else if (data[2] == 97) {
            // ── SMS reply ──────────────────────────────────────────────────────
            DebugLog.log("短信回复  " + command + "----" + data[0] + data[1] + data[2] + data[3] + data[4]
                    + "----" + data.length);
            // This branch runs for key 97 in every group except 0x83 and 4, because those two
            // groups are tested first. The layout is: byte 6 is the number length, byte 7 starts
            // the number, the content length follows the number, and the content comes after that.
            ArrayList<Object> messages = new ArrayList<>();
            if (data.length <= 8) return;
            // Read as a signed byte, so a value above 127 is negative and is rejected by the next
            // check.
            int numberLength = data[6];
            // Makes sure the content-length byte at numberLength + 8 exists. For example,
            // numberLength 11 needs a payload of at least 20 bytes.
            if (numberLength < 0 || data.length <= numberLength + 8) return;
            byte contentLength = data[numberLength + 8];
            // Makes sure all the content fits. Continuing the example, content length 5 at index
            // 19 needs at least 11 + 9 + 5 = 25 bytes, with content at indices 20 to 24.
            if (contentLength < 0 || data.length < numberLength + 9 + contentLength) return;
            byte[] number = new byte[numberLength];
            byte[] content = new byte[contentLength];
            // When ByteUtils.hexToString of byte 7's decimal text is "+", the number is copied
            // from byte 8 instead of byte 7. The same numberLength bytes are copied either way.
            if (ByteUtils.hexToString("" + data[7]).equals("+")) {
                System.arraycopy(data, 8, number, 0, numberLength);
            } else {
                System.arraycopy(data, 7, number, 0, numberLength);
            }
            // The content always starts at numberLength + 9, right after the content-length byte,
            // whichever start the number copy used.
            System.arraycopy(data, numberLength + 9, content, 0, contentLength);
            HashMap<String, Object> map = new HashMap<>();
            // Both the number and the content are decoded as UTF-8.
            Charset charset = Charsets.UTF_8;
            map.put("number", new String(number, charset));
            map.put("information", new String(content, charset));
            messages.add(map);
            // Sent as a list holding a single map, so the receiver handles messages as a
            // collection.
            sender.sendCommand(data[0], command, messages);
        } else if (data[0] == 22) {
            // Watch face / Dial data
            DebugLog.log("表盘数据  " + (int) command);
            // Group 22 covers watch-face replies. Key 2 hands decoding to parseDial, and key 6
            // reports the active face id.
            switch (command) {
                case 2:  // Get dial info
                    // parseDial returns null for payloads shorter than 7 bytes, and that null is
                    // passed to the sender as it is.
                    DialInfo dialInfo = parseDial(data);
                    sender.sendCommand(data[0], command, dialInfo);
                    break;
                case 6:  // Current watch face
                    // The current face id is accepted only from a payload of exactly 6 bytes and
                    // is read unsigned, so 0xFF gives 255.
                    if (data.length == 6) {
                        int dialId = data[5] & 0xff;
                        sender.sendCommand(data[0], command, dialId);
                    }
                    break;
            }
        } else if (data[0] == 18) {
            // Body temperature data response
            DebugLog.log("体温主数据  " + command);
            // Group 18 covers body temperature: key 2 is history, key 3 is the current reading,
            // and key 9 is the measurement schedule.
            switch (command) {
                case 2:  // Body temperature history
                    if (data.length > 8) {
                        // Header: year offset from 2000 at byte 5, month at 6, day at 7. Byte 8 is
                        // skipped, and 4-byte readings start at byte 9.
                        int year = data[5] + 2000;
                        int month = data[6];
                        int day = data[7];
                        // Each reading holds hour, minute, the whole part and the fractional part
                        // of the temperature.
                        byte[] temperature = new byte[data.length - 9];
                        System.arraycopy(data, 9, temperature, 0, data.length - 9);
                        ArrayList<Object> values = new ArrayList<>();
                        // Without at least one full 4-byte reading nothing is sent and the method
                        // returns.
                        if (temperature.length < 4) {
                            DebugLog.log("体温不完整  " + temperature);
                            return;
                        }
                        // The inner length test drops a trailing partial reading. For example, 10
                        // bytes yield 2 readings and ignore the last 2 bytes.
                        for (int i = 0; i < temperature.length; i += 4) {
                            if (temperature.length >= (i + 4)) {
                                int hour = temperature[i];
                                int minute = temperature[i + 1];
                                StringBuilder time = new StringBuilder();
                                time.append(year).append("-").append(month).append("-").append(day)
                                        .append(" ").append(hour).append(":").append(minute);
                                // The two parts are joined as text and parsed. For example, 36 and
                                // 5 give "36.5" = 36.5, while 36 and 12 give 36.12, so the second
                                // byte is not limited to tenths.
                                int integerPart = temperature[i + 2];
                                int decimalPart = temperature[i + 3];
                                DebugLog.log("体温数据回调时间  " + time.toString());
                                Date date = DateUtils.parseDate(time.toString(), "yyyy-MM-dd HH:mm");
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("timestamp", date.getTime());
                                map.put("temperature", Double.parseDouble(integerPart + "." + decimalPart));
                                values.add(map);
                                DebugLog.log("体温数据回调 1 " + map.toString());
                            }
                        }
                        DebugLog.log("体温数据回调 " + values.toString());
                        sender.sendCommand(data[0], command, values);
                    }
                    break;
                case 3:  // Current temperature
                    // Uses the same text join as the history readings. The payload must reach byte
                    // 6.
                    byte integerValue = data[5];
                    byte decimalValue = data[6];
                    sender.sendCommand(data[0], command,
                            Double.parseDouble((int) integerValue + "." + (int) decimalValue));
                    break;
                case 9:  // Temperature config response
                    DebugLog.log("体温配置返回   " + data[5]);
                    DebugLog.log("体温配置返回   " + data[6]);
                    DebugLog.log("体温配置返回   " + data[7]);
                    DebugLog.log("体温配置返回   " + data[8]);
                    DebugLog.log("体温配置返回   " + data[9]);
                    DebugLog.log("体温配置返回   " + data[10]);
                    // Reads bytes 5 to 10, so the payload needs at least 11 bytes. Unlike most
                    // branches, the hour, minute and interval values go into the map as boxed Byte
                    // objects rather than ints.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("enable", data[5] == 0x01);
                    map.put("startHour", data[6]);
                    map.put("startMin", data[7]);
                    map.put("endHour", data[8]);
                    map.put("endMin", data[9]);
                    map.put("interval", data[10]);
                    DebugLog.log("体温数据配置回调 " + map.toString());
                    sender.sendCommand(data[0], command, map);
                    break;
            }
        } else if (data[0] == -127) {
            // ── Screen-cast sport control ──────────────────────────────────────
            switch (command) {
                // -127 is the byte 0x81. Keys 2 and 7 send a boolean, true when byte 5 is 1, when
                // that byte exists; otherwise they send the text "start sport".
                case 2:
                case 7:
                    if (data.length > 5) {
                        sender.sendCommand(data[0], command, data[5] == 1);
                        break;
                    }
                    sender.sendCommand(data[0], command, "start sport");
                    break;
                case 4:
                    // The other keys carry no fields and are reported as fixed text strings.
                    sender.sendCommand(data[0], command, "pause sport");
                    break;
                case 5:
                    sender.sendCommand(data[0], command, "pause sport response");
                    break;
                case 6:
                    sender.sendCommand(data[0], command, "restart sport");
                    break;
                case 8:
                    sender.sendCommand(data[0], command, "end sport");
                    break;
                case 9:
                    sender.sendCommand(data[0], command, "end sport response");
                    break;
                default:
                    DebugLog.log("投屏运动 未知Key " + (int) command);
                    break;
            }
        } else if (data[0] == 20) {
            // Group 20 replies are sent as Object arrays with three slots, and the meaning of each
            // slot depends on the key.
            switch (command) {
                case 4:
                    // Two 2-byte values are decoded with ByteUtils.bytesToInt, followed by a flag
                    // that is true only when byte 9 is 1.
                    int daytime_4 = ByteUtils.bytesToInt(new byte[]{data[5], data[6]});
                    int night_4 = ByteUtils.bytesToInt(new byte[]{data[7], data[8]});
                    boolean isOnginal_4 = data[9] == 1;
                    Object[] value = new Object[3];
                    value[0] = daytime_4;
                    value[1] = night_4;
                    value[2] = isOnginal_4;
                    sender.sendCommand(data[0], command, value);
                    break;
                case 2:
                    byte enable = data[5];
                    // A 1-byte setting at byte 5, a 4-byte value from readInt over bytes 6 to 9,
                    // and a flag from byte 10, so the payload needs at least 11 bytes.
                    int interval = (int) ByteUtils.readInt(new byte[]{data[6], data[7], data[8], data[9]});
                    boolean isOnginal_2 = data[10] == 1;
                    Object[] value1 = new Object[3];
                    value1[0] = (int) enable;
                    value1[1] = interval;
                    value1[2] = isOnginal_2;
                    sender.sendCommand(data[0], command, value1);
                    break;
                case 6:
                    byte startH6 = data[5];
                    byte[] startM6 = new byte[]{data[6], data[7], data[8], data[9]};
                    int startM = ByteUtils.readInt(startM6);
                    break;
            }
        } else if (data[0] == 13) {
            DebugLog.log("音乐控制 -》" + ByteUtils.toHexString(data));
            // Group 13: key 10 sends two unsigned bytes, key 74 sends wrist settings, and any
            // other key sends the fixed string "music control".
            switch (command) {
                case 10:
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The & 0xFF masks make both values unsigned, 0 to 255.
                    map.put("type", data[5] & 0xFF);
                    map.put("value", data[6] & 0xFF);
                    sender.sendCommand(data[0], command, map);
                    break;
                case 74:
                    // Bytes 5 to 7 are needed: hand as unsigned, and raise and wrist as true only
                    // when the byte is 1.
                    if (data.length >= 8) {
                        int hand = data[5] & 0xFF;
                        boolean raise = data[6] == 1;
                        boolean wrist = data[7] == 1;
                        HashMap<String, Object> map11 = new HashMap<String, Object>();
                        map11.put("hand", hand);
                        map11.put("raise", raise);
                        map11.put("wrist", wrist);
                        sender.sendCommand(data[0], command, map11);
                    }
                    break;
                default:
                    sender.sendCommand(data[0], command, "music control");
                    break;
            }
        } else if (data[0] == 2) {
            // ── Main command set ──────────────────────────────────────────────
            switch (command) {
                // Key 47 of group 2 is a full settings dump at fixed offsets. The first copies
                // below need at least 79 bytes, and some are redone depending on the total length
                // or on header byte 4.
                case 47: {
                    DebugLog.log("读取系统返回  \n " + ByteUtils.toHexString(data));
                    // Buffer sizes match the slices copied below: 25 bytes of alarms (five 5-byte
                    // entries), 8, 8, 1, 5, 6, 4 and 8 bytes of settings, then 2, 4 and 3 bytes at
                    // offsets 70, 72 and 76.
                    byte[] timeFormat = new byte[25];
                    byte[] hangUp = new byte[8];
                    byte[] unit = new byte[8];
                    byte[] night = new byte[1];
                    byte[] camera = new byte[5];
                    byte[] temp = new byte[6];
                    byte[] blood = new byte[4];
                    byte[] finishedGoal = new byte[8];
                    byte[] barColor = new byte[2];
                    byte[] steps = new byte[4];
                    byte[] duration = new byte[3];
                    byte[] groundHeight = new byte[1];
                    byte[] valueArr = new byte[6];
                    // Default layout, laid end to end from byte 5: each copy starts where the one
                    // before it ended.
                    System.arraycopy(data, 5, timeFormat, 0, 25);
                    System.arraycopy(data, 30, hangUp, 0, 8);
                    System.arraycopy(data, 38, unit, 0, 8);
                    System.arraycopy(data, 46, night, 0, 1);
                    System.arraycopy(data, 47, camera, 0, 5);
                    System.arraycopy(data, 52, temp, 0, 6);
                    System.arraycopy(data, 58, blood, 0, 4);
                    System.arraycopy(data, 62, finishedGoal, 0, 8);
                    System.arraycopy(data, 70, barColor, 0, 2);
                    System.arraycopy(data, 72, steps, 0, 4);
                    System.arraycopy(data, 76, duration, 0, 3);
                    // A 91-byte payload widens the slice at 70 to 4 bytes and shifts the following
                    // 4-byte and 3-byte slices two bytes later, to 74 and 78.
                    if (data.length == 91) {
                        barColor = new byte[4];
                        System.arraycopy(data, 70, barColor, 0, 4);
                        System.arraycopy(data, 74, steps, 0, 4);
                        System.arraycopy(data, 78, duration, 0, 3);
                    } else if (data[4] == 0x4c) {
                        // For header byte 4 values 0x4c, 0x4d, 0x53 and 0x58, the slice at 70 is
                        // widened to 4 bytes, but steps and duration keep the default copies from
                        // 72 and 76. Those overlap the last two bytes of the widened slice.
                        barColor = new byte[4];
                        System.arraycopy(data, 70, barColor, 0, 4);
                    } else if (data[4] == 0x4d) {
                        barColor = new byte[4];
                        System.arraycopy(data, 70, barColor, 0, 4);
                    }else if (data[4] == 0x53) {
                        barColor = new byte[4];
                        System.arraycopy(data, 70, barColor, 0, 4);
                    }else if (data[4] == 0x58) {
                        barColor = new byte[4];
                        System.arraycopy(data, 70, barColor, 0, 4);
                    }
                    else {
                        // Every other header value repeats the default 2-byte, 4-byte and 3-byte
                        // copies.
                        System.arraycopy(data, 70, barColor, 0, 2);
                        System.arraycopy(data, 72, steps, 0, 4);
                        System.arraycopy(data, 76, duration, 0, 3);
                    }
                    ArrayList<AlarmItem> str = new ArrayList<AlarmItem>();
                    // Five alarms of 5 bytes each: hour, minute, repeat bits, type, and enabled
                    // (true only when the byte is 1).
                    for (int i = 0; i < timeFormat.length; i += 5) {
                        // The repeat byte becomes a binary string, which is reversed so that index
                        // 0 is the lowest bit. Substring needs at least seven characters.
                        String enableStr = ByteUtils.toBinaryString(timeFormat[i + 2]);
                        String s = new StringBuilder(enableStr).reverse().toString();
                        String s_2 = s.substring(0, 1);
                        String s_3 = s.substring(1, 2);
                        String s_4 = s.substring(2, 3);
                        String s_5 = s.substring(3, 4);
                        String s_6 = s.substring(4, 5);
                        String s_7 = s.substring(5, 6);
                        String s_8 = s.substring(6, 7);
                        DebugLog.log("---   repeatStr  " + s);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Reorders the bits so the seventh one comes first, then the first six.
                        // For an eight-character string 00000011, the reversed string is 11000000
                        // and the reordered string is 0110000.
                        stringBuilder.append(s_8).append(s_2).append(s_3).append(s_4).append(s_5).append(s_6)
                                .append(s_7);
                        AlarmItem alarmItem = new AlarmItem();
                        alarmItem.setHour(timeFormat[i]);
                        alarmItem.setMinute(timeFormat[i + 1]);
                        DebugLog.log("---   stringBuilder.toString()  " + stringBuilder.toString());
                        // A trailing "0" is appended, so the repeat string is eight characters
                        // long. The example above becomes 01100000.
                        alarmItem.setRepeat(stringBuilder.toString() + "0");
                        alarmItem.setType(timeFormat[i + 3]);
                        alarmItem.setEnabled(timeFormat[i + 4] == 1);
                        str.add(alarmItem);
                    }
                    // Bytes 30 to 37: enable flag, start and end hours, repeat as a binary string,
                    // and two 2-byte values, time and threshold.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("enable", hangUp[0] == 1);
                    map.put("start", (int) hangUp[1]);
                    map.put("end", (int) hangUp[2]);
                    map.put("repeat", ByteUtils.toBinaryString(hangUp[3]));
                    map.put("time", ByteUtils.bytesToInt(new byte[]{hangUp[4], hangUp[5]
                    }));
                    map.put("threshold", ByteUtils.bytesToInt(new byte[]{hangUp[6], hangUp[7]
                    }));
                    DebugLog.log("久坐提醒 接收 " + map.toString());
                    HashMap<String, Object> map0 = new HashMap<String, Object>();
                    map0.put("sex", (int) unit[0]);
                    map0.put("age", (int) unit[1]);
                    map0.put("height", ByteUtils.bytesToInt(new byte[]{unit[2]
                    }));
                    map0.put("weight", ByteUtils.bytesToInt(new byte[]{unit[3]
                    }));
                    // The goal is three bytes decoded by ByteUtils.bytesToInt; height and weight
                    // are single bytes passed through the same helper.
                    map0.put("goal", ByteUtils.bytesToInt(new byte[]{unit[4], unit[5], unit[6]
                    }));
                    // The single byte at offset 46 goes into slot 3 of the result as a signed int.
                    byte grav = night[0];
                    HashMap<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("enable", camera[0] == 1);
                    map1.put("startHour", (int) camera[1]);
                    map1.put("startMin", (int) camera[2]);
                    map1.put("endHour", (int) camera[3]);
                    map1.put("endMin", (int) camera[4]);
                    HashMap<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("enable", temp[0] == 1);
                    map2.put("startHour", (int) temp[1]);
                    map2.put("startMin", (int) temp[2]);
                    map2.put("endHour", (int) temp[3]);
                    map2.put("endMin", (int) temp[4]);
                    map2.put("interval", (int) temp[5]);
                    HashMap<String, Object> map3 = new HashMap<String, Object>();
                    map3.put("language", (int) blood[0]);
                    map3.put("hour", (int) blood[1]);
                    map3.put("screen", (int) blood[2]);
                    map3.put("pair", (int) blood[3]);
                    HashMap<String, Object> value415 = new HashMap<String, Object>();
                    value415.put("enable", finishedGoal[0] == 1);
                    value415.put("startHour", (int) finishedGoal[1]);
                    value415.put("startMin", (int) finishedGoal[2]);
                    value415.put("endHour", (int) finishedGoal[3]);
                    value415.put("endMin", (int) finishedGoal[4]);
                    value415.put("repeat", ByteUtils.toBinaryString(finishedGoal[5]));
                    value415.put("interval", ByteUtils.bytesToInt(new byte[]{finishedGoal[6], finishedGoal[7]}));
                    int goal16 = ByteUtils.bytesToInt(new byte[]{steps[0], steps[1], steps[2]});
                    HashMap<String, Object> map16 = new HashMap<String, Object>();
                    map16.put("hand", (int) duration[0]);
                    map16.put("raise", (int) duration[1] == 1);
                    map16.put("wrist", (int) duration[2] == 1);
                    // Slot layout: 0 alarms, 1 the map from bytes 30–37, 2 the user map, 3 the
                    // byte at 46, 4 the 5-byte schedule, 5 the 6-byte schedule, 6 the 4-byte
                    // settings, 7 the 8-byte schedule, 8 the hex-parsed slice at 70, 9 hand, raise
                    // and wrist, and 10 to 12 depend on the length.
                    Object[] objMap2 = new Object[13];
                    objMap2[0] = str;
                    objMap2[1] = map;
                    objMap2[2] = map0;
                    objMap2[3] = (int) grav;
                    objMap2[4] = map1;
                    objMap2[5] = map2;
                    objMap2[6] = map3;
                    objMap2[7] = value415;
                    // The 2-byte or 4-byte slice at 70 is turned into its hex text and parsed back
                    // with ByteUtils.parseHex, so 0x12 0x34 is handed over as "1234".
                    objMap2[8] = ByteUtils.parseHex("" + ByteUtils.bin2HexStrNoSpace(barColor));
                    objMap2[9] = map16;
                    // The tail depends on the payload length: 79 has no extras; 80 adds one byte
                    // at 79; 86 adds that byte and 6 more at 80; 91 reads the byte at 81 and 6
                    // bytes at 82.
                    switch (data.length) {
                        case 79:
                            objMap2[10] = null;
                            objMap2[11] = null;
                            objMap2[12] = null;
                            break;
                        case 80:
                            System.arraycopy(data, 79, groundHeight, 0, 1);
                            objMap2[10] = groundHeight;
                            objMap2[11] = null;
                            objMap2[12] = null;
                            break;
                        case 86:
                            System.arraycopy(data, 79, groundHeight, 0, 1);
                            System.arraycopy(data, 80, valueArr, 0, 6);
                            objMap2[10] = groundHeight;
                            objMap2[11] = valueArr;
                            objMap2[12] = null;
                            break;
                        // Case 91 leaves slot 12 at its array default of null, the same as the
                        // explicit null in the shorter layouts.
                        case 91:
                            System.arraycopy(data, 81, groundHeight, 0, 1);
                            System.arraycopy(data, 82, valueArr, 0, 6);
                            objMap2[10] = groundHeight;
                            objMap2[11] = valueArr;
                            break;
                        // For any other length, slots 10 to 12 stay null.
                        default:
                            break;
                    }
                    // data[2] is the same value as command, so the key in the callback matches the
                    // request.
                    sender.sendCommand(data[0], data[2], objMap2);
                    break;
                }
                case 63: {
                    DebugLog.log("新读取系统返回  \n " + ByteUtils.toHexString(data));
                    // Key 63 uses the same layout and the same 13-slot result as key 47 up to
                    // offset 76. Only the widened slice at offset 70 and the tail differ.
                    byte[] timeFormat63 = new byte[25];
                    byte[] hangUp63 = new byte[8];
                    byte[] unit63 = new byte[8];
                    byte[] night63 = new byte[1];
                    byte[] camera63 = new byte[5];
                    byte[] temp63 = new byte[6];
                    byte[] blood63 = new byte[4];
                    byte[] finishedGoal63 = new byte[8];
                    byte[] barColor63 = new byte[2];
                    byte[] steps63 = new byte[4];
                    byte[] duration63 = new byte[3];
                    byte[] smallEarNum63 = new byte[1];
                    byte[] groundHeight63 = new byte[6];
                    System.arraycopy(data, 5, timeFormat63, 0, 25);
                    System.arraycopy(data, 30, hangUp63, 0, 8);
                    System.arraycopy(data, 38, unit63, 0, 8);
                    System.arraycopy(data, 46, night63, 0, 1);
                    System.arraycopy(data, 47, camera63, 0, 5);
                    System.arraycopy(data, 52, temp63, 0, 6);
                    System.arraycopy(data, 58, blood63, 0, 4);
                    System.arraycopy(data, 62, finishedGoal63, 0, 8);
                    System.arraycopy(data, 70, barColor63, 0, 2);
                    System.arraycopy(data, 72, steps63, 0, 4);
                    System.arraycopy(data, 76, duration63, 0, 3);
                    if (data[4] == (byte) 0x50) {
                        barColor63 = new byte[8];
                        // For header values 0x50, 0x51 and 0x5C, the slice at 70 grows to 8 bytes,
                        // and steps and duration move 6 bytes later to 78 and 82.
                        System.arraycopy(data, 70, barColor63, 0, 8);
                        System.arraycopy(data, 78, steps63, 0, 4);
                        System.arraycopy(data, 82, duration63, 0, 3);
                    } else if (data[4] == (byte) 0x51) {
                        barColor63 = new byte[8];
                        System.arraycopy(data, 70, barColor63, 0, 8);
                        System.arraycopy(data, 78, steps63, 0, 4);
                        System.arraycopy(data, 82, duration63, 0, 3);
                    } else if (data[4] == 0x57) {
                        // For 0x57 the 8-byte slice is taken, but steps and duration keep the
                        // default copies from 72 and 76, which overlap it.
                        barColor63 = new byte[8];
                        System.arraycopy(data, 70, barColor63, 0, 8);
                    } else if (data[4] == 0x5C) {
                        barColor63 = new byte[8];
                        System.arraycopy(data, 70, barColor63, 0, 8);
                        System.arraycopy(data, 78, steps63, 0, 4);
                        System.arraycopy(data, 82, duration63, 0, 3);
                    } else {
                        // Other header values keep the 2-byte, 4-byte and 3-byte layout of the
                        // default copies.
                        System.arraycopy(data, 70, barColor63, 0, 2);
                        System.arraycopy(data, 72, steps63, 0, 4);
                        System.arraycopy(data, 76, duration63, 0, 3);
                    }
                    // Same five 5-byte alarm entries and the same bit reordering as key 47.
                    ArrayList<AlarmItem> str63 = new ArrayList<AlarmItem>();
                    for (int i = 0; i < timeFormat63.length; i += 5) {
                        String enableStr = ByteUtils.toBinaryString(timeFormat63[i + 2]);
                        String s = new StringBuilder(enableStr).reverse().toString();
                        String s_2 = s.substring(0, 1);
                        String s_3 = s.substring(1, 2);
                        String s_4 = s.substring(2, 3);
                        String s_5 = s.substring(3, 4);
                        String s_6 = s.substring(4, 5);
                        String s_7 = s.substring(5, 6);
                        String s_8 = s.substring(6, 7);
                        DebugLog.log("---   repeatStr  " + s);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(s_8).append(s_2).append(s_3).append(s_4).append(s_5).append(s_6)
                                .append(s_7);
                        AlarmItem alarmItem = new AlarmItem();
                        alarmItem.setHour(timeFormat63[i]);
                        alarmItem.setMinute(timeFormat63[i + 1]);
                        DebugLog.log("---   stringBuilder.toString()  " + stringBuilder.toString());
                        alarmItem.setRepeat(stringBuilder.toString() + "0");
                        alarmItem.setType(timeFormat63[i + 3]);
                        alarmItem.setEnabled(timeFormat63[i + 4] == 1);
                        str63.add(alarmItem);
                    }
                    HashMap<String, Object> map63 = new HashMap<String, Object>();
                    map63.put("enable", hangUp63[0] == 1);
                    map63.put("start", (int) hangUp63[1]);
                    map63.put("end", (int) hangUp63[2]);
                    map63.put("repeat", ByteUtils.toBinaryString(hangUp63[3]));
                    map63.put("time", ByteUtils.bytesToInt(new byte[]{hangUp63[4], hangUp63[5]
                    }));
                    map63.put("threshold", ByteUtils.bytesToInt(new byte[]{hangUp63[6], hangUp63[7]
                    }));
                    DebugLog.log("久坐提醒 接收 " + map63.toString());
                    HashMap<String, Object> unit_63 = new HashMap<String, Object>();
                    unit_63.put("sex", (int) unit63[0]);
                    unit_63.put("age", (int) unit63[1]);
                    unit_63.put("height", ByteUtils.bytesToInt(new byte[]{unit63[2]
                    }));
                    unit_63.put("weight", ByteUtils.bytesToInt(new byte[]{unit63[3]
                    }));
                    unit_63.put("goal", ByteUtils.bytesToInt(new byte[]{unit63[4], unit63[5], unit63[6]
                    }));
                    byte grav63 = night63[0];
                    HashMap<String, Object> camera_63 = new HashMap<String, Object>();
                    camera_63.put("enable", camera63[0] == 1);
                    camera_63.put("startHour", (int) camera63[1]);
                    camera_63.put("startMin", (int) camera63[2]);
                    camera_63.put("endHour", (int) camera63[3]);
                    camera_63.put("endMin", (int) camera63[4]);
                    HashMap<String, Object> temp_63 = new HashMap<String, Object>();
                    temp_63.put("enable", temp63[0] == 1);
                    temp_63.put("startHour", (int) temp63[1]);
                    temp_63.put("startMin", (int) temp63[2]);
                    temp_63.put("endHour", (int) temp63[3]);
                    temp_63.put("endMin", (int) temp63[4]);
                    temp_63.put("interval", (int) temp63[5]);
                    HashMap<String, Object> blood_63 = new HashMap<String, Object>();
                    blood_63.put("language", (int) blood63[0]);
                    blood_63.put("hour", (int) blood63[1]);
                    blood_63.put("screen", (int) blood63[2]);
                    blood_63.put("pair", (int) blood63[3]);
                    HashMap<String, Object> finishedGoal_63 = new HashMap<String, Object>();
                    finishedGoal_63.put("enable", finishedGoal63[0] == 1);
                    finishedGoal_63.put("startHour", (int) finishedGoal63[1]);
                    finishedGoal_63.put("startMin", (int) finishedGoal63[2]);
                    finishedGoal_63.put("endHour", (int) finishedGoal63[3]);
                    finishedGoal_63.put("endMin", (int) finishedGoal63[4]);
                    finishedGoal_63.put("repeat", ByteUtils.toBinaryString(finishedGoal63[5]));
                    finishedGoal_63.put("interval", ByteUtils.bytesToInt(new byte[]{finishedGoal63[6], finishedGoal63[7]}));
                    int goal16_63 = ByteUtils.bytesToInt(new byte[]{steps63[0], steps63[1], steps63[2]});
                    HashMap<String, Object> barColor_63 = new HashMap<String, Object>();
                    barColor_63.put("hand", (int) duration63[0]);
                    barColor_63.put("raise", (int) duration63[1] == 1);
                    barColor_63.put("wrist", (int) duration63[2] == 1);
                    Object[] objMap2_63 = new Object[13];
                    objMap2_63[0] = str63;
                    objMap2_63[1] = map63;
                    objMap2_63[2] = unit_63;
                    objMap2_63[3] = (int) grav63;
                    objMap2_63[4] = camera_63;
                    objMap2_63[5] = temp_63;
                    objMap2_63[6] = blood_63;
                    objMap2_63[7] = finishedGoal_63;
                    objMap2_63[8] = ByteUtils.parseHex("" + ByteUtils.bin2HexStrNoSpace(barColor63));
                    DebugLog.log("输出notifiDataNew==$" + ByteUtils.toHexString(barColor63));
                    objMap2_63[9] = barColor_63;
                    // Same length-based tail as key 47: one byte at 79 or 81 and six bytes at 80
                    // or 82, with slot 12 left null in every case.
                    switch (data.length) {
                        case 79:
                            objMap2_63[10] = null;
                            objMap2_63[11] = null;
                            objMap2_63[12] = null;
                            break;
                        case 80:
                            System.arraycopy(data, 79, smallEarNum63, 0, 1);
                            objMap2_63[10] = smallEarNum63;
                            objMap2_63[11] = null;
                            objMap2_63[12] = null;
                            break;
                        case 86:
                            System.arraycopy(data, 79, smallEarNum63, 0, 1);
                            System.arraycopy(data, 80, groundHeight63, 0, 6);
                            objMap2_63[10] = smallEarNum63;
                            objMap2_63[11] = groundHeight63;
                            objMap2_63[12] = null;
                            break;
                        case 91:
                            System.arraycopy(data, 81, smallEarNum63, 0, 1);
                            System.arraycopy(data, 82, groundHeight63, 0, 6);
                            objMap2_63[10] = smallEarNum63;
                            objMap2_63[11] = groundHeight63;
                            break;
                        default:
                            break;
                    }
                    sender.sendCommand(data[0], data[2], objMap2_63);
                    break;
                }
                case 65:
                    DebugLog.log("设备功能返回：" + ByteUtils.toHexString(data));
                    // A 4-byte function value from readInt over bytes 5 to 8, sent only when those
                    // bytes exist.
                    if (data.length >= 9) {
                        byte[] functionArr = new byte[4];
                        System.arraycopy(data, 5, functionArr, 0, 4);
                        int function = ByteUtils.readInt(functionArr);
                        sender.sendCommand(data[0], command, function);
                    }
                    break;
                case 67:
                    if (data.length >= 12) {
                        byte type = data[5];
                        byte[] address = new byte[6];
                        // Type at byte 5, a 6-byte address at bytes 6 to 11, and a name made from
                        // every remaining byte. At exactly 12 bytes the name is built from an
                        // empty array.
                        byte[] str = new byte[data.length - 12];
                        System.arraycopy(data, 6, address, 0, 6);
                        System.arraycopy(data, 12, str, 0, str.length);
                        String name = ByteUtils.bytesToString(str);
                        DeviceInfo2 deviceInfo = new DeviceInfo2();
                        deviceInfo.setType(type);
                        deviceInfo.setName(name);
                        deviceInfo.setAddress(address);
                        sender.sendCommand(data[0], command, deviceInfo);
                    }
                    break;
                case 69:
                    if (data.length >= 6) {
                        // Sent as a signed int from byte 5, only when that byte exists.
                        int v = data[5];
                        sender.sendCommand(data[0], command, v);
                    }
                    break;
                case 72: // Physiological cycle
                    DebugLog.log("生理周期返回 =" + ByteUtils.bin2HexStrNoSpace(data) + "=" + data[0] + "=" + data[1] + "=" + data[2]);
                    // Ten signed values from bytes 5 to 14 are sent in order, so the payload must
                    // reach byte 14. The key is passed as 0x48, which equals 72.
                    sender.sendCommand(data[0], (byte) 0x48,
                            new Object[]{(int) data[5], (int) data[6], (int) data[7], (int) data[8], (int) data[9],
                                    (int) data[10], (int) data[11], (int) data[12], (int) data[13], (int) data[14]});
                    DebugLog.log("生理周期返回==={}" + data[5] + "=" + data[11] + "=" + data[12] + "=" + data[13] + "=" + data[14]);
                    break;
                default:
                    // Any other group-2 key sends the fixed string "COMMAND_MAIN_SET" so the
                    // caller still gets a reply.
                    sender.sendCommand(data[0], command, "COMMAND_MAIN_SET");
                    break;
            }
        } else if (command == -81) {
            // Blood oxygen history
            int dataLen = data.length - 5;
            byte[] driveData = new byte[dataLen];
            System.arraycopy(data, 5, driveData, 0, data.length - 5);
            ArrayList<Object> resultArr = new ArrayList<>();
            // i + 6 < dataLen stops at the last whole record; a trailing partial record is
            // ignored.
            for (int i = 0; i + 6 < dataLen; i += 7) {
                // The year text is "20" followed by the byte's decimal digits, so the pattern fits
                // only a two-digit year byte. The other fields are printed without padding.
                Date date = DateUtils.parseDate("20" + driveData[i] + "-" + driveData[i + 1] + "-" + driveData[i + 2]
                        + " " + driveData[i + 3] + ":" + driveData[i + 4] + ":" + driveData[i + 5],
                        "yyyy-MM-dd HH:mm:ss");
                HashMap<String, Object> map = new HashMap<>();
                map.put("date", date);
                // The value is stored as a signed int.
                map.put("bo", (int) driveData[i + 6]);
                resultArr.add(map);
            }
            sender.sendCommand(data[0], command, resultArr);
        } else if (command == -70) {
            // Sport data — segments are collected and parsed in a background thread
            ThreadPoolManager.Pools.worker.execute("ParserSportData", new Runnable() {
                @Override
                public void run() {
                    DebugLog.log("新运动协议返回： " + ByteUtils.toHexString(data));
                    // Byte 7 is read below, so shorter payloads are ignored without changing the
                    // gathered state.
                    if (data.length < 8) return;

                    int totalLen = ByteUtils.bytesToInt(new byte[]{data[5], data[6]});
                    // A zero in byte 7 marks the final segment, which triggers parsing of
                    // everything gathered so far; any other value just adds the segment to the
                    // buffer.
                    byte lastPacket = data[7];

                    if (sportBuffer == null) {
                        // Starting the cursor at 7 means the first ++parseIndex reads the first
                        // record tag at byte 8, just past the segment header.
                        parseIndex = 7;
                        sportBuffer = new byte[data.length];
                        System.arraycopy(data, 0, sportBuffer, 0, data.length);
                    } else {
                        // Later segments are appended without their first 8 bytes, so the records
                        // run on without a gap. For example, a 100-byte buffer plus a 50-byte
                        // segment becomes 142 bytes.
                        byte[] origin = new byte[sportBuffer.length];
                        System.arraycopy(sportBuffer, 0, origin, 0, origin.length);
                        sportBuffer = new byte[sportBuffer.length + (data.length - 8)];
                        System.arraycopy(origin, 0, sportBuffer, 0, origin.length);

                        byte[] data_s = new byte[data.length - 8];
                        System.arraycopy(data, 8, data_s, 0, data.length - 8);
                        System.arraycopy(data_s, 0, sportBuffer, origin.length, data_s.length);
                    }

                    // Parsing walks the whole buffer once. Each tag byte picks a record type, and
                    // unknown bytes are skipped one at a time.
                    if (lastPacket == 0) {
                        ArrayList<Object> valuesAll = new ArrayList<>();
                        DebugLog.log("运动数据合成结果：" + sportBuffer.length);
                        // The pre-increment moves past the last byte that the previous case
                        // consumed, so each case leaves parseIndex on its own final byte.
                        while (++parseIndex < sportBuffer.length) {
                            switch (sportBuffer[parseIndex]) {
                                case (byte) 0xAA: {
                                    // A summary needs 57 bytes after the tag: 8 single-byte
                                    // fields, four 4-byte totals, 3 heart bytes, eight 2-byte
                                    // values, a 4-byte count, two 2-byte counts, a 4-byte count
                                    // and a 2-byte count. Setting parseIndex to the end stops the
                                    // outer loop.
                                    if (!hasSportBytes(57)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    // A new summary starts a new record. The previous record is
                                    // pushed only from the second summary on, because the first
                                    // one fills the initial empty map.
                                    sportCount++;
                                    if (sportCount > 1) {
                                        DebugLog.log("运动详情：" + sportData.toString());
                                        valuesAll.add(sportData);
                                        sportData = new HashMap<String, Object>();
                                    }
                                    // Every read pre-increments the shared cursor, so the order of
                                    // these statements is the wire order; moving or dropping one
                                    // shifts every field after it.
                                    byte version = sportBuffer[++parseIndex];
                                    byte type = sportBuffer[++parseIndex];
                                    byte year = sportBuffer[++parseIndex];
                                    byte month = sportBuffer[++parseIndex];
                                    byte day = sportBuffer[++parseIndex];
                                    byte hour = sportBuffer[++parseIndex];
                                    byte min = sportBuffer[++parseIndex];
                                    byte secend = sportBuffer[++parseIndex];
                                    int sportTime = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int sportDistance = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int sportCalorie = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int sportStep = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    // The three heart values are read unsigned (0 to 255), while
                                    // the other fields go through the ByteUtils helpers.
                                    int maxHeart = Byte.toUnsignedInt(sportBuffer[++parseIndex]);
                                    int avgHeart = Byte.toUnsignedInt(sportBuffer[++parseIndex]);
                                    int minHeart = Byte.toUnsignedInt(sportBuffer[++parseIndex]);
                                    int maxFrequency = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int avgFrequency = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int minFrequency = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int maxPace = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int avgPace = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int minPace = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int maxSpeedColor = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int minSpeedColor = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int gpsNumber = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int kilometer = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int stepCount = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int hrCount = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    int detailsCount = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    sportData.put("version", (int) version);
                                    // The year byte is stored as an offset from 2000, so 24
                                    // becomes 2024. The other date parts are stored as signed
                                    // ints.
                                    sportData.put("year", year + 2000);
                                    sportData.put("month", (int) month);
                                    sportData.put("day", (int) day);
                                    sportData.put("hour", (int) hour);
                                    sportData.put("minute", (int) min);
                                    sportData.put("second", (int) secend);
                                    sportData.put("type", (int) type);
                                    sportData.put("sportTime", sportTime);
                                    sportData.put("sportDistance", sportDistance);
                                    sportData.put("sportCalorie", sportCalorie);
                                    sportData.put("sportStep", sportStep);
                                    sportData.put("maxHeart", maxHeart);
                                    sportData.put("avgHeart", avgHeart);
                                    sportData.put("minHeart", minHeart);
                                    sportData.put("maxFrequency", maxFrequency);
                                    sportData.put("avgFrequency", avgFrequency);
                                    sportData.put("minFrequency", minFrequency);
                                    sportData.put("maxPace", maxPace);
                                    sportData.put("avgPace", avgPace);
                                    sportData.put("minPace", minPace);
                                    sportData.put("gpsNumber", gpsNumber);
                                    sportData.put("hrCount", hrCount);
                                    sportData.put("kilometer", kilometer);
                                    sportData.put("stepCount", stepCount);
                                    sportData.put("detailsCount", detailsCount);
                                    break;
                                }
                                case (byte) 0xB0: {
                                    // A GPS section starts with a 1-byte point count and a 4-byte
                                    // base time, which is 5 bytes after the tag.
                                    if (!hasSportBytes(5)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    // Read as a signed byte. A negative count skips the point
                                    // loop, and Math.max below clamps its length check to 0.
                                    int locationCount = sportBuffer[++parseIndex];
                                    DebugLog.log("运动解析后的数据 0xB0 GPS本组个数：" + locationCount);
                                    long locationTime = ByteUtils.readLong(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                    // Each point takes 13 bytes: 1 time offset, 1 sign flag, 4
                                    // longitude bytes, 1 sign flag, 4 latitude bytes and 2 bytes
                                    // for the sate value.
                                    if (!hasSportBytes(Math.max(0, locationCount) * 13)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    DebugLog.log("运动解析后的数据 0xB0 GPS时间：" + locationTime);
                                    Calendar mCalendar = Calendar.getInstance();
                                    ArrayList<String> loctionStr = new ArrayList<>();
                                    for (int i = 0; i < locationCount; i++) {
                                        // The time is the base seconds plus the signed offset
                                        // byte, converted to milliseconds. Calendar then splits it
                                        // using the device's default time zone.
                                        mCalendar.setTime(new Date(1000L * (sportBuffer[++parseIndex] + locationTime)));
                                        // A zero flag byte makes the coordinate negative; any
                                        // other value keeps it positive.
                                        int aspectFlag = (sportBuffer[++parseIndex] == 0 ? -1 : 1);
                                        // Coordinates are sent in millionths of a degree. For
                                        // example, 123456789 becomes 123.456789 before the sign is
                                        // applied.
                                        double lon = (ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]}) / 1000000.0) * aspectFlag;
                                        aspectFlag = (sportBuffer[++parseIndex] == 0 ? -1 : 1);
                                        double lat = (ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]}) / 1000000.0) * aspectFlag;
                                        int sate = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        DebugLog.log("运动解析后的数据 经纬度：" + lon + "  " + lat);
                                        // Each point becomes
                                        // "year|month|day|hour|minute|second|sate|lon|lat".
                                        // Calendar months start at 0, hence the +1.
                                        loctionStr.add(mCalendar.get(Calendar.YEAR) + "|" + (mCalendar.get(Calendar.MONTH) + 1) + "|" + mCalendar.get(Calendar.DAY_OF_MONTH) + "|" + mCalendar.get(Calendar.HOUR_OF_DAY) + "|" + mCalendar.get(Calendar.MINUTE) + "|" + mCalendar.get(Calendar.SECOND) + "|" + sate + "|" + lon + "|" + lat);
                                    }
                                    // Several GPS sections of one record are merged into one
                                    // "gpsList", in the order they arrive.
                                    if (!sportData.containsKey("gpsList")) {
                                        sportData.put("gpsList", loctionStr);
                                    } else {
                                        @SuppressWarnings("unchecked")
                                        List<String> gpsList = (List<String>) sportData.get("gpsList");
                                        if (gpsList != null) {
                                            gpsList.addAll(loctionStr);
                                            sportData.put("gpsList", gpsList);
                                        }
                                    }
                                    break;
                                }
                                case (byte) 0xB1: {
                                    DebugLog.log("运动解析后的数据 开始公里牌解析！！");
                                    // The kilometer section has a 1-byte count followed by 4 bytes
                                    // that are skipped without being read.
                                    if (!hasSportBytes(1)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    int kilometers = sportBuffer[++parseIndex];
                                    // The jump lands on the last skipped byte, so the first record
                                    // read starts right after the 4 skipped bytes.
                                    parseIndex = parseIndex + 4;
                                    // Each kilometer record takes 18 bytes: 4 for the time, 1
                                    // flag, 4 longitude bytes, 1 flag, 4 latitude bytes and 4 for
                                    // the pace.
                                    if (!hasSportBytes(Math.max(0, kilometers) * 18)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    ArrayList<Object> kilometerList = new ArrayList<>();
                                    for (int i = 0; i < kilometers; i++) {
                                        long time = ByteUtils.readLong(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int lonFlag = (sportBuffer[++parseIndex] == 0 ? -1 : 1);
                                        // Integer division by 1000000 happens before the sign is
                                        // applied, so only whole degrees are kept. For example,
                                        // 123456789 gives 123, or -123 when the flag byte is 0.
                                        long lon = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]}) / 1000000 * lonFlag;
                                        int latFlag = (sportBuffer[++parseIndex] == 0 ? -1 : 1);
                                        long lat = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]}) / 1000000 * latFlag;
                                        int pace = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        KilometerRecord kilometerRecord = new KilometerRecord();
                                        kilometerRecord.timestamp = time;
                                        kilometerRecord.longitude = lon;
                                        kilometerRecord.latitude = lat;
                                        kilometerRecord.pace = pace;
                                        kilometerList.add(kilometerRecord);
                                        DebugLog.log("运动解析后的数据：" + kilometerRecord);
                                    }
                                    // As with GPS, kilometer lists from several sections of one
                                    // record are joined in arrival order.
                                    if (!sportData.containsKey("kilometerList")) {
                                        sportData.put("kilometerList", kilometerList);
                                    } else {
                                        @SuppressWarnings("unchecked")
                                        List<Object> herectList = (List<Object>) sportData.get("kilometerList");
                                        if (herectList != null) {
                                            herectList.addAll(kilometerList);
                                            sportData.put("kilometerList", herectList);
                                        }
                                    }
                                    break;
                                }
                                case (byte) 0xB2: {
                                    // The step section has a 1-byte count and a 4-byte timestamp
                                    // that all its entries share.
                                    if (!hasSportBytes(5)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    // Signed count. Math.max keeps the length check at 0 for
                                    // negative counts, and the loop then runs no times.
                                    int stepCount = sportBuffer[++parseIndex];
                                    DebugLog.log("运动解析后的数据 0xB2 步数本组个数：" + stepCount);
                                    long stepTime = ByteUtils.readLong(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex],});
                                    // Each step entry takes 9 bytes: 1 type byte and two 4-byte
                                    // values for the step and the running total.
                                    if (!hasSportBytes(Math.max(0, stepCount) * 9)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    ArrayList<Object> stepList = new ArrayList<>();
                                    for (int i = 0; i < stepCount; i++) {
                                        // All entries get the single section timestamp read above,
                                        // not a time of their own.
                                        int type = sportBuffer[++parseIndex] & 0xff;
                                        int step = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int stepstemp = ByteUtils.readInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        StepRecord stepRecord = new StepRecord();
                                        stepRecord.timestamp = stepTime;
                                        stepRecord.type = type;
                                        stepRecord.step = step;
                                        stepRecord.stepTotal = stepstemp;
                                        stepList.add(stepRecord);
                                        DebugLog.log("运动解析后的数据 运动步数：" + stepRecord);
                                    }
                                    if (!sportData.containsKey("stepList")) {
                                        sportData.put("stepList", stepList);
                                    } else {
                                        @SuppressWarnings("unchecked")
                                        List<Object> herectList = (List<Object>) sportData.get("stepList");
                                        if (herectList != null) {
                                            herectList.addAll(stepList);
                                            sportData.put("stepList", herectList);
                                        }
                                    }
                                    break;
                                }
                                case (byte) 0xB3: {
                                    // The heart section has the same 5-byte header as the step
                                    // section: a count and a shared 4-byte timestamp.
                                    if (!hasSportBytes(5)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    int hearts = sportBuffer[++parseIndex];
                                    DebugLog.log("运动解析后的数据 0xB3 心率本组个数：" + hearts);
                                    long herectTime = ByteUtils.readLong(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex],});
                                    // Heart entries are 2 bytes each, a type byte and a value
                                    // byte.
                                    if (!hasSportBytes(Math.max(0, hearts) * 2)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    ArrayList<Object> heartList = new ArrayList<>();
                                    for (int i = 0; i < hearts; i++) {
                                        int type = sportBuffer[++parseIndex] & 0xff;
                                        // The value stays a signed byte, so readings above 127
                                        // come through as negative numbers.
                                        byte bo = sportBuffer[++parseIndex];
                                        HeartRateRecord heartRateRecord = new HeartRateRecord();
                                        heartRateRecord.timestamp = herectTime;
                                        heartRateRecord.type = type;
                                        heartRateRecord.heartRate = bo;
                                        heartList.add(heartRateRecord);
                                        DebugLog.log("运动解析后的数据：心率值-》" + heartRateRecord);
                                    }
                                    if (!sportData.containsKey("hrList")) {
                                        sportData.put("hrList", heartList);
                                    } else {
                                        @SuppressWarnings("unchecked")
                                        List<Object> herectList = (List<Object>) sportData.get("hrList");
                                        if (herectList != null) {
                                            herectList.addAll(heartList);
                                            sportData.put("hrList", herectList);
                                        }
                                    }
                                    break;
                                }
                                case (byte) 0xB4: {
                                    DebugLog.log("运动解析后的数据 开始游泳数据解析！！");
                                    // The swim section has an unsigned 1-byte count followed by 4
                                    // skipped bytes, like the kilometer section.
                                    if (!hasSportBytes(1)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    // Masking makes the count 0 to 255, so no clamp is needed
                                    // before the length check.
                                    int size = (sportBuffer[++parseIndex] & 0xff);
                                    parseIndex = parseIndex + 4;
                                    // Each swim record takes 14 bytes: a 4-byte time and five
                                    // 2-byte values.
                                    if (!hasSportBytes(size * 14)) {
                                        parseIndex = sportBuffer.length;
                                        break;
                                    }
                                    ArrayList<Object> swimmerList = new ArrayList<>();
                                    for (int i = 0; i < size; i++) {
                                        long time = ByteUtils.readLong(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex], sportBuffer[++parseIndex],});
                                        int times = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int ranges = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int calorie = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int bo = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        int swolf = ByteUtils.bytesToInt(new byte[]{sportBuffer[++parseIndex], sportBuffer[++parseIndex]});
                                        SwimRecord swimRecord = new SwimRecord();
                                        swimRecord.timestamp = time;
                                        swimRecord.times = times;
                                        swimRecord.ranges = ranges;
                                        swimRecord.calorie = calorie;
                                        swimRecord.bo = bo;
                                        swimmerList.add(swimRecord);
                                    }
                                    if (!sportData.containsKey("swimList")) {
                                        sportData.put("swimList", swimmerList);
                                    } else {
                                        @SuppressWarnings("unchecked")
                                        List<Object> herectList = (List<Object>) sportData.get("swimList");
                                        if (herectList != null) {
                                            herectList.addAll(swimmerList);
                                            sportData.put("swimList", herectList);
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // The last record is flushed here because no further summary follows to
                        // push it. An empty map is skipped, so a buffer with no records sends an
                        // empty list.
                        if (sportData.size() > 0) {
                            valuesAll.add(sportData);
                        }
                        // One callback carries every sport record from all the gathered segments.
                        sender.sendCommand(data[0], command, valuesAll);
                        // Resetting the buffer, record and counter makes the next 0xBA payload
                        // start a new transfer at cursor 7.
                        sportBuffer = null;
                        sportData = new HashMap<String, Object>();
                        sportCount = 0;
                    }
                }
            });
        } else if (command == 19) {
            // Firmware version
            if (data.length > 15) {
                // Needs more than 15 bytes. Bytes 5 to 7 form a dotted version string (for example
                // 1, 2 and 3 give "1.2.3"), byte 8 is a signed int, and bytes 9 to 11 are one
                // value.
                Object[] value = new Object[3];
                value[0] = data[5] + "." + data[6] + "." + data[7];
                value[1] = (int) data[8];
                value[2] = ByteUtils.bytesToInt(new byte[]{data[9], data[10], data[11]});
                sender.sendCommand(data[0], command, value);
            }
        } else if (command == 81) {
            DebugLog.log("find phone");
            // The complete payload array is passed through without being decoded.
            sender.sendCommand(data[0], command, data);
        } else if (command == -79) {
            // Blood pressure result
            HashMap<String, Object> map = new HashMap<>();
            // -79 is the byte 0xB1. The two values at bytes 5 and 6 are sent as signed ints.
            map.put("bpmMax", (int) data[5]);
            map.put("bpmMin", (int) data[6]);
            sender.sendCommand(data[0], command, map);
        } else if (command == -78) {
            // -78 (0xB2) sends byte 5 as a signed int.
            sender.sendCommand(data[0], command, (int) data[5]);
        } else if (command == -68) {
            new HashMap<String, Object>();
            byte value = data[5];
            // -68 (0xBC) also sends byte 5 as a signed int.
            sender.sendCommand(data[0], command, (int) data[5]);
        } else if (command == -67) {
            // Pressure values (7-byte records)
            DebugLog.log("压力值：" + ByteUtils.bin2HexStrNoSpace(data));
            // -67 (0xBD) holds 7-byte records after byte 5. Integer division drops a trailing
            // partial record, so 20 bytes give 2 records with 1 byte left over.
            int count = (data.length - 5) / 7;
            ArrayList<Object> resultArr = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                HashMap<String, Object> map2 = new HashMap<>();
                byte year = data[5 + i * 7];
                byte month = data[6 + i * 7];
                byte day = data[7 + i * 7];
                byte hour = data[8 + i * 7];
                byte min = data[9 + i * 7];
                byte secend = data[10 + i * 7];
                byte pressureValue = data[11 + i * 7];
                // The year is an offset from 2000; the other date fields and the value are sent as
                // signed ints.
                map2.put("year", year + 2000);
                map2.put("month", (int) month);
                map2.put("day", (int) day);
                map2.put("hour", (int) hour);
                map2.put("minute", (int) min);
                map2.put("second", (int) secend);
                map2.put("pressure", (int) pressureValue);
                resultArr.add(map2);
            }
            DebugLog.log("压力值：" + resultArr.toString());
            sender.sendCommand(data[0], command, resultArr);
        } else {
            // Keys that no earlier branch matched are handled here, whatever the group byte is.
            switch (command) {
                case -94: // Sleep data
                    // -94 is the byte 0xA2. It needs more than 7 bytes for the date at bytes 5 to
                    // 7, and the entries follow from byte 8.
                    if (data.length > 7) {
                        int dataLen94 = data.length - 5;
                        Object[] value = new Object[4];
                        ArrayList<Object> sleepList = new ArrayList<>();
                        // Slots 0 to 2 hold the year (byte plus 2000), the month and the day; slot
                        // 3 holds the list of entries.
                        value[0] = data[5] + 2000;
                        value[1] = (int) data[6];
                        value[2] = (int) data[7];
                        // The entry area is data.length - 8 bytes long, exactly what the copy from
                        // byte 8 fills.
                        byte[] driveData94 = new byte[dataLen94 - 3];
                        System.arraycopy(data, 8, driveData94, 0, data.length - 8);
                        // 3-byte entries of mode, hour and minute. A trailing partial entry is
                        // ignored, so 7 bytes give 2 entries.
                        for (int i = 0; i + 2 < driveData94.length; i += 3) {
                            HashMap<String, Object> map2 = new HashMap<>();
                            byte mode = driveData94[i];
                            // Modes above 2 are folded into 1. Negative signed values are not
                            // changed.
                            if (mode > 2) {
                                mode = 1;
                            }
                            map2.put("sleepMode", (int) mode);
                            map2.put("sleepHour", (int) driveData94[i + 1]);
                            map2.put("sleepMinute", (int) driveData94[i + 2]);
                            sleepList.add(map2);
                        }
                        value[3] = sleepList;
                        sender.sendCommand(data[0], command, value);
                    }
                    break;
                case -93: // Historical step data
                    // -93 is the byte 0xA3. Only a 105-byte payload is accepted: 5 header bytes,
                    // year, month, day and one more byte, then 24 hourly 4-byte counts.
                    if (data.length == 105) {
                        byte year = data[5];
                        byte month = data[6];
                        byte day = data[7];
                        byte hour = data[8];
                        // 105 - 9 = 96 = 24 × 4, so the copy exactly fills the array.
                        byte[] driveData93 = new byte[96];
                        System.arraycopy(data, 9, driveData93, 0, data.length - 9);
                        int[] intArr = new int[24];
                        for (int i = 0; i < 96; i += 4) {
                            // When the first byte of an hourly slot is 0xFF, that hour counts as 0
                            // and the other three bytes are ignored.
                            if (driveData93[i] == -1) {
                                intArr[i / 4] = 0;
                            } else {
                                int intPeople = ByteUtils.bytesToInt(new byte[]{driveData93[i], driveData93[i + 1], driveData93[i + 2], driveData93[i + 3]});
                                intArr[i / 4] = intPeople;
                            }
                        }
                        ArrayList<Object> backArr = new ArrayList<>();
                        for (int i = 0; i < intArr.length; i++) {
                            // Only hours with a positive count are reported, and the hour is the
                            // slot index, 0 to 23.
                            if (intArr[i] > 0) {
                                HashMap<String, Object> map2 = new HashMap<>();
                                // The year is sent as text, "20" plus the byte's digits, while
                                // month and day are ints.
                                map2.put("year", "20" + year);
                                map2.put("month", (int) month);
                                map2.put("day", (int) day);
                                map2.put("hour", i);
                                map2.put("step", intArr[i]);
                                backArr.add(map2);
                            }
                        }
                        sender.sendCommand(data[0], command, backArr);
                    } else {
                        DebugLog.error("计步历史数据错误");
                    }
                    break;
                case -92: { // Historical HR data
                    // -92 is the byte 0xA4. It holds 7-byte records of six date fields and a heart
                    // value, after byte 5.
                    int dataLenHR = data.length - 5;
                    byte[] heartArrHR = new byte[dataLenHR];
                    System.arraycopy(data, 5, heartArrHR, 0, data.length - 5);
                    DebugLog.log("历史心率返回   " + ByteUtils.toHexString(heartArrHR));
                    ArrayList<Object> resultArrHR = new ArrayList<>();
                    // Only whole 7-byte records are read; a trailing partial record is ignored.
                    for (int i = 0; i + 6 < dataLenHR; i += 7) {
                        String timeString = "20" + heartArrHR[i] + "-" + heartArrHR[i + 1] + "-" + heartArrHR[i + 2] + " " + heartArrHR[i + 3] + ":" + heartArrHR[i + 4] + ":" + heartArrHR[i + 5];
                        DebugLog.log("历史心率返回 " + timeString + "  心率 " + heartArrHR[i + 6]);
                        Date date123 = DateUtils.parseDate(timeString, "yyyy-MM-dd HH:mm:ss");
                        HashMap<String, Object> heartMap = new HashMap<>();
                        heartMap.put("date", date123);
                        // The heart value is masked to 0 to 255.
                        heartMap.put("heart", heartArrHR[i + 6] & 0xFF);
                        resultArrHR.add(heartMap);
                    }
                    // Unlike the other history branches, nothing is sent when no whole record was
                    // decoded.
                    if (resultArrHR.size() > 0) {
                        sender.sendCommand(data[0], command, resultArrHR);
                    }
                    break;
                }
                case -91: { // Sport history
                    DebugLog.log("历史运动返回   " + ByteUtils.toHexString(data));
                    // -91 is the byte 0xA5. The record layout is picked from the payload length
                    // after byte 5, and the 16-byte test is done first.
                    int dataLen145 = data.length - 5;
                    byte[] driveData145 = new byte[dataLen145];
                    System.arraycopy(data, 5, driveData145, 0, data.length - 5);

                    // A multiple of 16 is read as 16-byte records. This includes an empty payload,
                    // which sends an empty list, and lengths such as 784 that are also multiples
                    // of 49.
                    if (dataLen145 % 16 == 0) {
                        ArrayList<Object> resultAE = new ArrayList<>();
                        for (int i = 0; i < dataLen145; i += 16) {
                            byte year = driveData145[i];
                            byte month = driveData145[1 + i];
                            byte day = driveData145[2 + i];
                            byte startHour = driveData145[3 + i];
                            byte startMin = driveData145[4 + i];
                            byte endHour = driveData145[5 + i];
                            byte endMin = driveData145[6 + i];
                            byte type = driveData145[7 + i];
                            int step = ByteUtils.readInt(new byte[]{driveData145[i + 8], driveData145[i + 9], driveData145[i + 10], driveData145[i + 11]});
                            // The last four bytes of each 16-byte record are decoded as a float
                            // starting at offset 0.
                            float calory = ByteUtils.bytesToFloat(new byte[]{driveData145[i + 12], driveData145[i + 13], driveData145[i + 14], driveData145[i + 15]}, 0);
                            HashMap<String, Object> map2 = new HashMap<>();
                            // In the 16-byte layout the year byte is sent as it is, with no 2000
                            // added.
                            map2.put("year", (int) year);
                            map2.put("month", (int) month);
                            map2.put("day", (int) day);
                            map2.put("startHour", (int) startHour);
                            map2.put("startMin", (int) startMin);
                            map2.put("endHour", (int) endHour);
                            map2.put("endMin", (int) endMin);
                            map2.put("type", (int) type);
                            map2.put("step", step);
                            map2.put("calorie", calory);
                            resultAE.add(map2);
                        }
                        sender.sendCommand(data[0], command, resultAE);
                    } else if (dataLen145 % 49 == 0) {
                        ArrayList<Object> resultAE = new ArrayList<>();
                        for (int i = 0; i < dataLen145; i += 49) {
                            byte type = driveData145[i];
                            byte year = driveData145[1 + i];
                            byte month = driveData145[2 + i];
                            byte day = driveData145[3 + i];
                            byte hour = driveData145[4 + i];
                            byte min = driveData145[5 + i];
                            byte secend = driveData145[6 + i];
                            int sportTime = ByteUtils.bytesToInt(new byte[]{driveData145[i + 7], driveData145[i + 8], driveData145[i + 9], driveData145[i + 10]});
                            int sportDistance = ByteUtils.bytesToInt(new byte[]{driveData145[i + 11], driveData145[i + 12], driveData145[i + 13], driveData145[i + 14]});
                            int sportCalorie = ByteUtils.bytesToInt(new byte[]{driveData145[i + 15], driveData145[i + 16], driveData145[i + 17], driveData145[i + 18]});
                            int sportStep = ByteUtils.bytesToInt(new byte[]{driveData145[i + 19], driveData145[i + 20], driveData145[i + 21], driveData145[i + 22]});
                            int maxHeart = Byte.toUnsignedInt(driveData145[i + 23]);
                            int avgHeart = Byte.toUnsignedInt(driveData145[i + 24]);
                            int minHeart = Byte.toUnsignedInt(driveData145[i + 25]);
                            int maxFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[i + 26], driveData145[i + 27]});
                            int avgFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[i + 28], driveData145[i + 29]});
                            int minFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[i + 30], driveData145[i + 31]});
                            int maxPace = ByteUtils.bytesToInt(new byte[]{driveData145[i + 32], driveData145[i + 33]});
                            int avgPace = ByteUtils.bytesToInt(new byte[]{driveData145[i + 34], driveData145[i + 35]});
                            int minPace = ByteUtils.bytesToInt(new byte[]{driveData145[i + 36], driveData145[i + 37]});
                            int gpsNumber = ByteUtils.bytesToInt(new byte[]{driveData145[i + 19], driveData145[i + 20], driveData145[i + 21], driveData145[i + 22]});
                            HashMap<String, Object> map2 = new HashMap<>();
                            // Here the year is an offset from 2000, unlike the 16-byte layout.
                            map2.put("year", year + 2000);
                            map2.put("month", (int) month);
                            map2.put("day", (int) day);
                            map2.put("hour", (int) hour);
                            map2.put("minute", (int) min);
                            map2.put("second", (int) secend);
                            map2.put("type", (int) type);
                            map2.put("sportTime", sportTime);
                            map2.put("sportDistance", sportDistance);
                            map2.put("sportCalorie", sportCalorie);
                            map2.put("sportStep", sportStep);
                            map2.put("maxHeart", maxHeart);
                            map2.put("avgHeart", avgHeart);
                            map2.put("minHeart", minHeart);
                            map2.put("maxFrequency", maxFrequency);
                            map2.put("avgFrequency", avgFrequency);
                            map2.put("minFrequency", minFrequency);
                            map2.put("maxPace", maxPace);
                            map2.put("avgPace", avgPace);
                            map2.put("minPace", minPace);
                            map2.put("gpsNumber", gpsNumber);
                            resultAE.add(map2);
                        }
                        sender.sendCommand(data[0], command, resultAE);
                    } else if (dataLen145 > 49) {
                        ArrayList<Object> resultAE = new ArrayList<>();
                        byte type = driveData145[0];
                        byte year = driveData145[1];
                        byte month = driveData145[2];
                        byte day = driveData145[3];
                        byte hour = driveData145[4];
                        byte min = driveData145[5];
                        byte secend = driveData145[6];
                        int sportTime = ByteUtils.bytesToInt(new byte[]{driveData145[7], driveData145[8], driveData145[9], driveData145[10]});
                        int sportDistance = ByteUtils.bytesToInt(new byte[]{driveData145[11], driveData145[12], driveData145[13], driveData145[14]});
                        int sportCalorie = ByteUtils.bytesToInt(new byte[]{driveData145[15], driveData145[16], driveData145[17], driveData145[18]});
                        int sportStep = ByteUtils.bytesToInt(new byte[]{driveData145[19], driveData145[20], driveData145[21], driveData145[22]});
                        int maxHeart = Byte.toUnsignedInt(driveData145[23]);
                        int avgHeart = Byte.toUnsignedInt(driveData145[24]);
                        int minHeart = Byte.toUnsignedInt(driveData145[25]);
                        int maxFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[26], driveData145[27]});
                        int avgFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[28], driveData145[29]});
                        int minFrequency = ByteUtils.bytesToInt(new byte[]{driveData145[30], driveData145[31]});
                        int maxPace = ByteUtils.bytesToInt(new byte[]{driveData145[32], driveData145[33]});
                        int avgPace = ByteUtils.bytesToInt(new byte[]{driveData145[34], driveData145[35]});
                        int minPace = ByteUtils.bytesToInt(new byte[]{driveData145[36], driveData145[37]});
                        int gpsNumber = ByteUtils.bytesToInt(new byte[]{driveData145[19], driveData145[20], driveData145[21], driveData145[22]});
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("year", year + 2000);
                        map2.put("month", (int) month);
                        map2.put("day", (int) day);
                        map2.put("hour", (int) hour);
                        map2.put("minute", (int) min);
                        map2.put("second", (int) secend);
                        map2.put("type", (int) type);
                        map2.put("sportTime", sportTime);
                        map2.put("sportDistance", sportDistance);
                        map2.put("sportCalorie", sportCalorie);
                        map2.put("sportStep", sportStep);
                        map2.put("maxHeart", maxHeart);
                        map2.put("avgHeart", avgHeart);
                        map2.put("minHeart", minHeart);
                        map2.put("maxFrequency", maxFrequency);
                        map2.put("avgFrequency", avgFrequency);
                        map2.put("minFrequency", minFrequency);
                        map2.put("maxPace", maxPace);
                        map2.put("avgPace", avgPace);
                        map2.put("minPace", minPace);
                        map2.put("gpsNumber", gpsNumber);
                        ArrayList<String> loctionStr = new ArrayList<>();
                        // The GPS entries start right after the summary at offset 49, and a
                        // trailing partial entry is ignored.
                        for (int i = 49; i + 15 < dataLen145; i += 16) {
                            byte longitudeFlag = driveData145[i];
                            // Each entry holds month, day, hour, minute and second at offsets 1 to
                            // 5, a 2-byte sate value, then 4-byte longitude and latitude.
                            int sate = ByteUtils.bytesToInt(new byte[]{driveData145[i + 6], driveData145[i + 7]});
                            int longitude = ByteUtils.bytesToInt(new byte[]{driveData145[i + 8], driveData145[i + 9], driveData145[i + 10], driveData145[i + 11]});
                            int lat = ByteUtils.bytesToInt(new byte[]{driveData145[i + 12], driveData145[i + 13], driveData145[i + 14], driveData145[i + 15]});
                            // The year comes from the summary, and coordinates are divided by 1E06
                            // as doubles, so 123456789 becomes 123.456789.
                            loctionStr.add(year + 2000 + "|" + (int) driveData145[i + 1] + "|" + (int) driveData145[i + 2] + "|" + (int) driveData145[i + 3] + "|" + (int) driveData145[i + 4] + "|" + (int) driveData145[i + 5] + "|" + sate + "|" + longitude / 1E06 + "|" + lat / 1E06);
                        }
                        map2.put("gpsList", loctionStr);
                        resultAE.add(map2);
                        sender.sendCommand(data[0], command, resultAE);
                    }
                    break;
                }
                case -85:
                    if (data.length >= 5) {
                        // -85 (0xAB) sends byte 5 as a signed int.
                        sender.sendCommand(data[0], command, (int) data[5]);
                    }
                    break;
                case -84: { // Live step count
                    DebugLog.log("COMMAND_DATA_RESULT_STEP 实时步数：" + ByteUtils.toHexString(data));
                    // The values start at zero, so a payload that ends early still sends a map.
                    // For example, with 13 bytes the step count and calorie are read, index 13
                    // throws, and the distance stays 0.
                    float calorie = 0F, dis = 0F;
                    int packStep = 0;
                    // Bytes 5 to 8 hold the step count from readInt; bytes 9 to 12 and 13 to 16
                    // are floats decoded from offset 0.
                    try {
                        packStep = ByteUtils.readInt(new byte[]{data[5], data[6], data[7], data[8]});
                        calorie = ByteUtils.bytesToFloat(new byte[]{data[9], data[10], data[11], data[12]}, 0);
                        dis = ByteUtils.bytesToFloat(new byte[]{data[13], data[14], data[15], data[16]}, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.error(" 当前步数转换异常    " + e.toString());
                    }
                    // Replaces resultMap, the same field the battery branch of group 4 writes.
                    resultMap = new HashMap<>();
                    resultMap.put("DATA_STEP", packStep);
                    resultMap.put("DATA_CALORIE", calorie);
                    resultMap.put("DATA_DISTANCE", dis);
                    sender.sendCommand(data[0], command, resultMap);
                    break;
                }
                case -90: { // ECG records: yy, MM, dd, HH, mm, ss, HR, SBP, DBP, HRV, fatigue, load, body, heart; sample count (2 bytes); samples (2 bytes, signed)
                    // -90 is the byte 0xA6. Each record has a 16-byte header: six date bytes,
                    // eight unsigned values in this key order, and a 2-byte sample count. The
                    // samples follow.
                    String[] keys = {"hr", "sbp", "dbp", "hrv", "fatigue", "load", "body", "heart"};
                    ArrayList<Object> records = new ArrayList<>();
                    // There is no step in the for statement: the sample loop below moves i past
                    // the header and the samples, and a new record starts only if 16 more bytes
                    // remain.
                    for (int i = 5; i + 16 <= data.length; ) {
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("date", DateUtils.parseDate("20" + data[i] + "-" + data[i + 1] + "-" + data[i + 2] + " "
                                + data[i + 3] + ":" + data[i + 4] + ":" + data[i + 5], "yyyy-MM-dd HH:mm:ss"));
                        // Keys line up with bytes i+6 to i+13, so "heart" is read from i+13, just
                        // before the count.
                        for (int k = 0; k < keys.length; k++) map2.put(keys[k], data[i + 6 + k] & 0xFF);
                        // Big-endian unsigned count, for example 0x01 0x00 gives 256 samples.
                        int count = (data[i + 14] & 0xFF) << 8 | data[i + 15] & 0xFF;
                        StringBuilder samples = new StringBuilder();
                        // Stops when the count runs out or the payload ends, so a truncated record
                        // keeps the samples that are present.
                        for (i += 16; count > 0 && i + 1 < data.length; count--, i += 2) {
                            if (samples.length() > 0) samples.append(',');
                            // Each sample is a big-endian signed 16-bit value, for example 0xFF
                            // 0xFE gives -2. Samples are joined with commas.
                            samples.append((short) ((data[i] & 0xFF) << 8 | data[i + 1] & 0xFF));
                        }
                        // A record with a count of 0 gets an empty "ecg" string.
                        map2.put("ecg", samples.toString());
                        records.add(map2);
                    }
                    sender.sendCommand(data[0], command, records);
                    break;
                }
                case -83: { // Blood pressure history (8-byte records)
                    // -83 is the byte 0xAD. It holds 8-byte records of six date fields and two
                    // blood pressure bytes, after byte 5.
                    int dataLen73 = data.length - 5;
                    byte[] driveData73 = new byte[dataLen73];
                    System.arraycopy(data, 5, driveData73, 0, data.length - 5);
                    ArrayList<Object> resultArr73 = new ArrayList<>();
                    // Only whole 8-byte records are read, so 20 bytes yield 2 records.
                    for (int i = 0; i + 7 < dataLen73; i += 8) {
                        Date date73 = DateUtils.parseDate("20" +
                                driveData73[i] + "-" + driveData73[i + 1] + "-" +
                                driveData73[i + 2] + " " + driveData73[i + 3] + ":" +
                                driveData73[i + 4] + ":" + driveData73[i + 5],
                                "yyyy-MM-dd HH:mm:ss");
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("date", date73);
                        // Both values are sent as signed ints, so bytes above 127 come out
                        // negative.
                        map2.put("bpmMax", (int) driveData73[i + 6]);
                        map2.put("bpmMin", (int) driveData73[i + 7]);
                        resultArr73.add(map2);
                    }
                    sender.sendCommand(data[0], command, resultArr73);
                    break;
                }
                default:
                    break;
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Dial parsing
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Parses watch-face information from a device response.
     *
     * <p>Depending on the dial type byte, extracts the preset / custom dial ids,
     * the dial dimensions, or the display settings.</p>
     *
     * @param data full BLE packet payload
     * @return parsed {@link DialInfo}, or {@code null} if the packet is shorter than 7 bytes
     */
    public final DialInfo parseDial(byte[] data) {
        // Stays null for payloads shorter than 7 bytes; any longer payload gets at least its type
        // and dialType.
        DialInfo dialInfo = null;
        if (data.length >= 7) {
            int type = (data[5] & 0xff);
            int dialType = (data[6] & 0xff);
            dialInfo = new DialInfo();
            dialInfo.type = type;
            dialInfo.dialType = dialType;
            // Both values are cast to byte before comparing, so this matches dialType 0x81. It
            // needs 14 bytes for the counts, the index and the selected id.
            if ((byte) dialType == (byte) 0x81 && data.length >= 14) {
                // Byte 7 is the custom-face count ("total"), byte 8 the preset count, and byte 9
                // an index. All three are unsigned.
                int total = (data[7] & 0xff);
                int preset = (data[8] & 0xff);
                int index = (data[9] & 0xff);
                byte[] idbyte = new byte[4];
                System.arraycopy(data, 10, idbyte, 0, 4);
                // The selected face id is a 4-byte value at bytes 10 to 13, decoded with
                // ByteUtils.readLong.
                long selectDial = ByteUtils.readLong(idbyte);
                int pos = 14;
                // All ids must fit after byte 14. For example, 2 presets and 3 custom faces need
                // 14 + 4 × 5 = 34 bytes, or only type and dialType are returned.
                if (data.length < pos + 4 * (preset + total)) {
                    return dialInfo;
                }
                // Preset ids come first in the payload, then the custom ids; pos runs on from one
                // list to the next.
                long[] dpIds = new long[preset];
                for (int i = 0; i < preset; i++) {
                    byte[] dpIdByte = new byte[4];
                    System.arraycopy(data, pos, dpIdByte, 0, 4);
                    DebugLog.log("parseDial: 预制表盘id = " + ByteUtils.toHexString(dpIdByte));
                    pos += 4;
                    dpIds[i] = ByteUtils.readLong(dpIdByte);
                }
                // Custom ids start right where the preset ids end.
                long[] cdIds = new long[total];
                for (int i = 0; i < total; i++) {
                    byte[] cdIdByte = new byte[4];
                    System.arraycopy(data, pos, cdIdByte, 0, 4);
                    DebugLog.log("parseDial: 自定义表盘id = " + ByteUtils.toHexString(cdIdByte));
                    pos += 4;
                    cdIds[i] = ByteUtils.readLong(cdIdByte);
                }
                DialCount dialCount = new DialCount();
                dialCount.customCount = total;
                dialCount.presetCount = preset;
                dialCount.index = index;
                dialCount.selectedId = selectDial;
                dialCount.customIds = cdIds;
                dialCount.presetIds = dpIds;
                dialInfo.dialCount = dialCount;
            }
            // Tested even after the 0x81 case, but only one of them can match a given dialType, so
            // each payload fills at most one section.
            if ((byte) dialType == (byte) 0x84) {
                // The size reply needs bytes 7 to 11 for width, height and ppi.
                if (data.length < 12) {
                    return dialInfo;
                }
                int pos = 7;
                // Width and height are big-endian 16-bit values, for example 0x01 0x68 gives 360.
                // ppi is a single unsigned byte.
                int w = (data[pos++] & 0xff);
                w = (w << 8) | (data[pos++] & 0xff);
                int h = (data[pos++] & 0xff);
                h = (h << 8) | (data[pos++] & 0xff);
                int ppi = (data[pos++] & 0xff);
                DialSize dialSize = new DialSize();
                dialSize.width = w;
                dialSize.height = h;
                dialSize.ppi = ppi;
                dialInfo.dialSize = dialSize;
            } else {
                // Only dialType 0 with at least 14 bytes fills the display settings; other types,
                // 0x81 included, add nothing here.
                if (dialType == 0 && data.length >= 14) {
                    int pos = 7;
                    boolean showTime = data[pos++] == 1;
                    boolean showDate = data[pos++] == 1;
                    boolean showWeek = data[pos++] == 1;
                    byte[] b = new byte[4];
                    System.arraycopy(data, pos, b, 0, 4);
                    // Each of the three flags is true only when its byte is 1, and the 4-byte
                    // position follows at bytes 10 to 13.
                    int position = ByteUtils.readInt(b);
                    DisplayConfig displayConfig = new DisplayConfig();
                    displayConfig.position = position;
                    displayConfig.showTime = showTime;
                    displayConfig.showDate = showDate;
                    displayConfig.showWeek = showWeek;
                    dialInfo.displayConfig = displayConfig;
                }
            }
        }
        return dialInfo;
    }

    /** Returns whether {@code count} more bytes follow {@code parseIndex} in the sport buffer. */
    private boolean hasSportBytes(int count) {
        // The test is strict, so bytes parseIndex+1 to parseIndex+count all exist. For example,
        // with a 60-byte buffer, cursor 2 and count 57, 59 < 60 holds, and the last read is index
        // 59.
        return parseIndex + count < sportBuffer.length;
    }
}
