/*
 * Carries DFU command packets over a GATT write characteristic and collects replies from a notify
 * characteristic, encrypting them once a session handshake succeeds. discoverCharacteristics picks
 * one of two characteristic sets, and prepare detects the hardware platform and stores its code in
 * hwPlatform and the intent. The first sendCommand runs performHandshake, which sets up the
 * session cipher. Commands are then written in 16-byte chunks, and the notifications the GATT
 * callback queues on pendingData are taken one by one by waitNotification. Those payloads go to
 * awaitEncryptedResponse during the handshake and to awaitPlainResponse after it.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dfu.core.crypto.SessionCipher;
import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.valbelia.bluetooth.pkt.FunDo.HandshakePacket;
import com.valbelia.bluetooth.pkt.FunDo.PacketWrapper;
import com.valbelia.bluetooth.pkt.FunDo.SessionPacket;
import com.valbelia.bluetooth.utils.Log;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * DFU transport that exchanges command packets over a write/notify characteristic pair,
 * optionally protected by a session cipher negotiated in a handshake.
 */
public abstract class CommandDfuTransport extends BaseDfuTransport {
    public static final UUID serviceUuid = UUID.fromString("c3e6fea0-e966-1000-8000-be99c223df6a");
    public static final UUID writeCharUuid = UUID.fromString("c3e6fea1-e966-1000-8000-be99c223df6a");
    public static final UUID notifyCharUuid = UUID.fromString("c3e6fea2-e966-1000-8000-be99c223df6a");

    /**
     * Fallback set in Bluetooth base UUID form, tried only when the primary set above does not
     * resolve.
     */
    public static final UUID altServiceUuid = UUID.fromString("00004859-0000-1000-8000-00805f9b34fb");
    public static final UUID altWriteUuid = UUID.fromString("000072ff-0000-1000-8000-00805f9b34fb");
    public static final UUID altNotifyUuid = UUID.fromString("000065ff-0000-1000-8000-00805f9b34fb");

    /**
     * Assigned by resolveCharacteristics, and both are null after discoverCharacteristics finds
     * neither set usable.
     */
    public BluetoothGattCharacteristic writeCharacteristic, notifyCharacteristic;


    public final DfuCallbackHost.DfuCallback2 callback = new CommandDfuTransport.GattCallback();
    public class GattCallback extends BaseDfuTransport.BaseGattCallback {
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final byte[] data = characteristic.getValue();
            logVerbose("Notification received from " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
            service.log(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
            // Queued under lock, the monitor waitNotification waits on, so payloads are consumed
            // in arrival order; receivedData holds only the latest one.
            synchronized (lock) {
                pendingData.add(data);
                receivedData = data;
            }
            notifyLock();
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logVerbose("Data written to " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
                service.log(1, "Data written to " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
                // Mark the write as completed
                requestCompleted = true;
            } else {
                if (ignoreWriteErrors) {
                    // Write errors are treated as completed writes
                    requestCompleted = true;
                } else {
                    Log.e(logTag, "Characteristic write error: " + status);
                    service.log(1, "Characteristic write error: " + status);
                    // The GATT status keeps its low bits with 0x4000 set, so status 5 gives error
                    // 0x4005, which makes waitNotification throw DfuErrorCodeException.
                    error = 0x4000 | status;
                }
            }
            // Send notification to waiting thread
            notifyLock();
        }
    }

    /**
     * Null means commands and replies travel as plain bytes; performHandshake sets it and clears
     * it on every failed outcome.
     */
    public @Nullable SessionCipher cipher;
    private final ArrayDeque<byte[]> pendingData = new ArrayDeque<>();
    public CommandDfuTransport(@NonNull final Intent intent, @NonNull final DfuBaseService service) {
        super(service);
    }

    @Override
    public DfuCallbackHost.DfuCallback2 getGattCallback() {
        return callback;
    }

    /**
     * Platform code from prepare. It is -1 when no handler was found and before prepare runs, 0
     * for an unrecognised handler type, and 4, 7, 8, 9 or 10 for the types tested there.
     */
    public int hwPlatform = -1;

    public enum HandshakeState {
        NONE, HANDSHAKING, UNSUPPORTED, SUCCESS, FAILURE, TIMEOUT
    }
    /**
     * NONE makes the next sendCommand run the handshake. HANDSHAKING routes replies to
     * awaitEncryptedResponse and suppresses outgoing encryption and payload logging. The remaining
     * values leave the session as it is.
     */
    public HandshakeState handshakeState = HandshakeState.NONE;

    public boolean discoverCharacteristics(@NonNull final Intent intent, @NonNull final BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        if (resolveCharacteristics(gatt, serviceUuid, writeCharUuid, notifyCharUuid)) {
            return true;
        }

        if (resolveCharacteristics(gatt, altServiceUuid, altWriteUuid, altNotifyUuid)) {
            return true;
        }

        // resolveCharacteristics may have assigned one or both fields before rejecting them, so
        // they are reset here.
        writeCharacteristic = null;
        notifyCharacteristic = null;

        return false;
    }

    /**
     * Accepts the pair only if the write characteristic supports write or write-without-response
     * and the notify characteristic supports notify. A missing service returns false before either
     * field is touched.
     */
    public final boolean resolveCharacteristics(BluetoothGatt gatt, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        BluetoothGattService fd1Service = gatt.getService(serviceUuid);
        if (fd1Service == null) return false;

        writeCharacteristic = fd1Service.getCharacteristic(writeUuid);
        notifyCharacteristic = fd1Service.getCharacteristic(notifyUuid);

        if (writeCharacteristic == null || notifyCharacteristic == null) return false;
        if ((writeCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0)
            return false;
        if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0)
            return false;

        return true;
    }

    @Override
    public boolean prepare(@NonNull final Intent intent,
                           @NonNull final BluetoothGatt gatt,
                           final int fileType,
                           @NonNull final InputStream imageIs,
                           @Nullable final InputStream initIs)
            throws DfuErrorCodeException, DfuException2, DfuAbortedException {

        this.gatt = gatt;
        this.fileType = fileType;
        this.firmwareStream = imageIs;
        this.initStream = initIs;

        // The handler returned by startDfu is mapped by its type to a code; for example, a
        // SiFliDfuHandler gives 9, null gives -1 and any other type gives 0.
        final DfuPlatform dfuPlatform = new DfuManager2().startDfu(intent, service, gatt);
        hwPlatform =
                dfuPlatform == null ? -1 :
                dfuPlatform instanceof LegacyDfuHandler ? 4 :
                        dfuPlatform instanceof MicroDfuImpl ? 7 :
                                dfuPlatform instanceof GoodixDfuHandler ? 8 :
                                        dfuPlatform instanceof SiFliDfuHandler ? 9 :
                                                dfuPlatform instanceof AirohaDfuHandler ? 10 :
                                                        0;
        Log.i(logTag, "HW plat: " + hwPlatform);
        service.log(5, "HW plat: " + hwPlatform);

        intent.putExtra("com.obvelio.fundo.dfu.EXTRA_KCT_HW_PLAT", hwPlatform);

        return true;
    }

    /**
     * Blocks until a notification is queued, the link drops, a GATT error is recorded or the
     * transfer is aborted, then returns the oldest payload. timeoutEnd is an absolute
     * elapsedRealtime deadline, so repeated calls for one reply share one budget.
     */
    public byte[] waitNotification(final byte[] command, final long timeoutEnd) throws DfuException2, DfuErrorCodeException, DfuAbortedException, TimeoutException {
        try {
            synchronized (lock) {
                while (pendingData.isEmpty() && connected && error == 0 && !aborted) {
                    final long now = SystemClock.elapsedRealtime();
                    if (now >= timeoutEnd)
                        throw new TimeoutException("Exec command " + toHexString(command) + ": timeout");
                    lock.wait(timeoutEnd - now);
                }
            }
        } catch (final InterruptedException e) {
            Log.e(logTag, "Sleeping interrupted", e);
            Thread.currentThread().interrupt();
            throw new DfuAbortedException();
        }
        // Abort, disconnection and a recorded error are checked in that order and take precedence
        // over any payload already queued.
        if (aborted) {
            throw new DfuAbortedException();
        }
        if (!connected) {
            throw new DfuException2("Unable to exec command " + toHexString(command) + ": device disconnected");
        }
        if (error != 0) {
            throw new DfuErrorCodeException("Unable to exec command " + toHexString(command), error);
        }

        synchronized (lock) {
            return pendingData.poll();
        }
    }

    /**
     * Sends a random 16-byte key and token and expects back a 16-byte value, an algorithm byte and
     * the encrypted token. Returns true only when the token decrypts to the one sent, or when the
     * algorithm is 0. Otherwise cipher is null and handshakeState tells UNSUPPORTED, FAILURE and
     * TIMEOUT apart.
     */
    public final boolean performHandshake() throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // Set before sending, so the nested sendCommand neither starts another handshake nor
        // encrypts this payload, and its reply is read by awaitEncryptedResponse.
        handshakeState = HandshakeState.HANDSHAKING;
        // handshake if support
        try {
            Log.i(logTag, "Handshake...");
            SecureRandom rand = new SecureRandom();

            final byte[] key = new byte[16];
            final byte[] token = new byte[16];
            rand.nextBytes(key);
            rand.nextBytes(token);

            final byte[] info = new byte[key.length + token.length];
            System.arraycopy(key, 0, info, 0, key.length);
            System.arraycopy(token, 0, info, key.length, token.length);

            try {
                // Provisional algorithm-1 cipher on the random key, used to try decrypting the
                // reply while the handshake runs; if creation fails, cipher keeps its earlier
                // value.
                cipher = SessionCipher.newInstance(1, key);
            } catch (Throwable x) {
                Log.w(logTag, "Handshake Cipher.newInstance(1): " + x);
            }
            PacketWrapper sync = sendCommand(HandshakePacket.builder().key(0).data(info).build(), false);

            do {
                // Any reply key other than 0x01 counts as no handshake support, and later commands
                // go unencrypted.
                if (sync.getKey() != 0x01) {
                    cipher = null;

                    handshakeState = HandshakeState.UNSUPPORTED;
                    break;
                }

                final byte[] syncCode = sync.getData();
                // The reply must hold at least 33 bytes. Bytes 0-15 are combined with the local
                // key to derive the session key, byte 16 selects the algorithm, and bytes 17-32
                // carry the encrypted token.
                if (syncCode.length < 33) {
                    Log.w(logTag, "Handshake fail: invalid response");

                    cipher = null;

                    handshakeState = HandshakeState.FAILURE;
                    break;
                }

                final byte[] env = new byte[16];
                System.arraycopy(syncCode, 0, env, 0, env.length);

                byte[] sessionSecretKey = SessionCipher.deriveKey(key, env);
                final int alg = ((int)syncCode[16]) & 0xff;

                boolean tokenReceived = false;
                // With algorithm 0 the provisional cipher stays in use, and success is reported
                // without checking the token.
                if (alg == 0) {
                    // algorithm 0: no token check, the current cipher is kept
                    tokenReceived = true;
                } else {
                    try {
                        // If this fails, the provisional cipher stays, and the token check below
                        // decides the outcome.
                        cipher = SessionCipher.newInstance(alg, sessionSecretKey);
                    } catch (Exception x) {
                        Log.w(logTag, "Handshake Cipher.newInstance(" + ((int)syncCode[16] & 0xff) + "): " + x);
                    }
                }

                if (!tokenReceived) {
                    final byte[] encryptedToken = new byte[token.length];
                    System.arraycopy(syncCode, 17, encryptedToken, 0, encryptedToken.length);

                    byte[] decryptedToken = new byte[0];
                    try {
                        if (cipher != null) {
                            decryptedToken = cipher.decrypt(encryptedToken);
                        }
                    } catch(Exception x) {
                        Log.w(logTag, "Handshake Cipher.decrypt: " + x);
                    }

                    // A failed or skipped decryption leaves an empty array, which never equals the
                    // 16-byte token, so it ends in FAILURE.
                    tokenReceived = Arrays.equals(token, decryptedToken);
                }

                if (tokenReceived) {
                    Log.i(logTag, "Handshake success");

                    // change state after token checked
                    handshakeState = HandshakeState.SUCCESS;
                    return true;
                } else {
                    Log.w(logTag, "Handshake fail: token error");

                    cipher = null;
                    handshakeState = HandshakeState.FAILURE;
                }
                break;
            } while (false);
        } catch (TimeoutException x) {
            cipher = null;
            handshakeState = HandshakeState.TIMEOUT;
        }

        Log.i(logTag, "Handshake done");
        return false;
    }

    /**
     * Encrypts and writes one command and waits for its matching reply unless the command's
     * timeout is non-positive. On the first call a successful handshake is followed at once by a
     * session command (key 0x55, payload 1). UNSUPPORTED, FAILURE and TIMEOUT fall through to
     * plain transfer, because cipher is null in each of them.
     */
    public PacketWrapper sendCommand(final PacketWrapper command, final boolean sync) throws DfuErrorCodeException, DfuException2, DfuAbortedException, TimeoutException {
        if (handshakeState == HandshakeState.NONE) {
            performHandshake();
            if (handshakeState == HandshakeState.SUCCESS) {
                PacketWrapper sessionCommand = SessionPacket.builder()
                        .key(0x55)
                        .data(new byte[] {1})
                        .timeout(0L)
                        .build();
                try {
                    // This nested call sees SUCCESS, so it is encrypted and returns null at once
                    // because of its zero timeout.
                    sendCommand(sessionCommand, false);
                } catch (TimeoutException e) {}
            } else if (handshakeState == HandshakeState.FAILURE) {
                Log.w(logTag, "Handshake failed");
            } else if (handshakeState == HandshakeState.TIMEOUT) {
                Log.w(logTag, "Handshake timeout");
            }
        }

        final byte[] cmd = { (byte) command.getGroup(), (byte) command.getKey() };
        // the handshake payload carries key material, so it is not logged
        final boolean hideValue = handshakeState == HandshakeState.HANDSHAKING;
        logVerbose("Sending command " + toHexString(cmd) + ", value 0x" + (hideValue ? "(hidden)" : toHexString(command.toBytes())));
        service.log(1, "Sending command " + toHexString(cmd) + ", value 0x" + (hideValue ? "(hidden)" : toHexString(command.toBytes())));

        byte[] data = command.toBytes();
        // A cipher failure here aborts with code 7943.
        if (cipher != null) {
            if (handshakeState == HandshakeState.NONE || handshakeState == HandshakeState.HANDSHAKING) {
                // no encryption before the handshake is finished
            } else {
                try {
                    data = cipher.encrypt(data, 0, data.length);
                } catch (Throwable x) {
                    logVerbose("Sending command " + toHexString(cmd) + ", value 0x" + toHexString(data) + ": Cipher.encrypt: " + x);
                    throw new DfuErrorCodeException("Error while prepare DFU: send command " + toHexString(cmd) + ": " + x, 7943);
                }
            }
        }

        int tries = 0;
        while (true) {
            try {
                int offset = 0;

                // write the data in chunks of 16 bytes
                while (offset < data.length) {
                    // Splits the payload into writes of at most 16 bytes, so 40 bytes go out as
                    // 16, 16 and 8.
                    final int length = Math.min(16, data.length - offset);
                    final byte[] packet = new byte[length];
                    System.arraycopy(data, offset, packet, 0, length);
                    offset += packet.length;
                    // The last argument is true only when sync is set and more chunks follow, so
                    // the final chunk is always written with it false.
                    writeData(writeCharacteristic, 1, packet, offset < data.length && sync);
                }
                logVerbose("Command " + toHexString(cmd) + " sent, value 0x" + (hideValue ? "(hidden)" : toHexString(data)));
                service.log(1, "Command " + toHexString(cmd) + " sent, value 0x" + (hideValue ? "(hidden)" : toHexString(data)));

                // A non-positive timeout means no response is awaited
                Long w = command.getTimeout();
                final long l;
                // A null timeout means the default of 3000 ms; zero or a negative value returns
                // null without reading any notification.
                if (w == null) {
                    l = 3000;
                } else {
                    l = w.longValue();
                    if (l <= 0) return null;
                }

                // wait notify
                return handshakeState == HandshakeState.HANDSHAKING ?
                    awaitEncryptedResponse(command, l, cmd) :
                    awaitPlainResponse(command, l, cmd);
            } catch (TimeoutException x) {
                // A timeout resends the whole command from its first chunk once; a second timeout
                // is rethrown, so each command is written at most twice.
                tries++;
                if (tries < 2) {
                    logVerbose("Executing command " + toHexString(cmd) + ", value 0x" + (hideValue ? "(hidden)" : toHexString(data)) + ": timeout, retry");
                } else {
                    throw x;
                }
            }
        }
    }

    /**
     * Decrypts each notification when a cipher exists, failing with code 7944, and feeds it to a
     * PacketWrapper.Assembler. Returns the first complete packet that command.matches; other
     * packets are dropped, and waiting continues until the one deadline computed here passes.
     */
    public final PacketWrapper awaitPlainResponse(PacketWrapper command, long timeout, byte[] cmd) throws DfuErrorCodeException, DfuException2, DfuAbortedException, TimeoutException {
        PacketWrapper.Assembler responseBuffer = new PacketWrapper.Assembler();
        PacketWrapper res;
        final long timeoutEnd = SystemClock.elapsedRealtime() + timeout;
        while (true) {
            byte[] data = waitNotification(cmd, timeoutEnd);

            receivedData = null;
            if (cipher != null) {
                try {
                    data = cipher.decrypt(data);
                } catch (Throwable x) {
                    logVerbose("Receiving command " + toHexString(cmd) + " response: Cipher.decrypt " + x);
                    throw new DfuErrorCodeException("Error while prepare DFU: receive command " + toHexString(cmd) + " response: " + x, 7944);
                }
            }

            do {
                // After the first feed with new data, data becomes null, so later passes only
                // drain packets the assembler still buffers; a null result means it needs more
                // bytes.
                PacketWrapper.Assembler.Result result = responseBuffer.feed(data);
                if (result == null) break;

                // This reads as (no error and a packet) or a fallback packet; a packet, when
                // present, wins over the fallback.
                if (result.error == null && result.packet != null || result.fallbackPacket != null) {
                    res = result.packet == null ? result.fallbackPacket : result.packet;
                    if (command.matches(res)) {
                        return res;
                    }
                    // not match, ignore
                }
                data = null;
            } while (true);
        }
    }

    /**
     * Rebuilds a handshake reply sent as a header block plus continuation blocks. The header block
     * may be encrypted or raw. Once a header is held, every further block must decrypt, failing
     * with code 7944, and its plaintext is appended until the payload reaches the declared length.
     */
    public final PacketWrapper awaitEncryptedResponse(PacketWrapper command, long timeout, byte[] cmd) throws DfuErrorCodeException, DfuException2, DfuAbortedException, TimeoutException {
        PacketWrapper res = null;
        final long timeoutEnd = SystemClock.elapsedRealtime() + timeout;
        while (true) {
            byte[] data = waitNotification(cmd, timeoutEnd);

            receivedData = null;
            byte[] decryptedData;
            // cipher may be null here when the provisional cipher could not be built; the
            // resulting exception is handled like any decryption failure.
            try {
                decryptedData = cipher.decrypt(data);
            } catch (Throwable x) {
                if (res != null) {
                    Log.e(logTag, "Receiving command " + toHexString(cmd) + " response: Cipher.decrypt " + x);
                    throw new DfuErrorCodeException("Error while prepare DFU: receive command " + toHexString(cmd) + " response: " + x, 7944);
                }
                // the first block may arrive unencrypted
                decryptedData = null;
            }

            if (res == null) {
                // a packet starts with 0xBA, either in the decrypted or in the raw data
                if (decryptedData != null && decryptedData[0] == -70) {
                    data = decryptedData;
                } else if (data[0] != -70) {
                    continue;
                }

                PacketWrapper packet;
                try {
                    packet = (HandshakePacket) PacketWrapper.Parser.parse(data);
                    if (!command.matches(packet)) {
                        // header not match, ignore
                        continue;
                    }
                } catch (Throwable x) {
                    // header parse error, ignore
                    continue;
                }

                try {
                    // A single block whose data already reaches the declared length is returned at
                    // once; otherwise it becomes res and later blocks extend it.
                    if (packet.getData().length >= packet.getDataLength()) {
                        return packet;
                    }
                } catch (Throwable x) {
                    // incomplete packet, wait for the next block
                }

                res = packet;
                continue;
            }
            res.appendData(decryptedData);
            if (res.getData().length >= res.getDataLength()) {
                return res;
            }
        }
    }
}
